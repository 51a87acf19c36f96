package geeta.apps.videostatusforwhatsapp;

import android.view.View;

/**
 * Retry button handler that reruns the full load.
 */
class LatestRefreshClickListener implements View.OnClickListener {
    final LatestStatusFragment aClass;

    LatestRefreshClickListener(LatestStatusFragment aClass) {
        this.aClass = aClass;

    }

    @Override
    public void onClick(View view) {
        aClass.loadStatuses();
    }
}
