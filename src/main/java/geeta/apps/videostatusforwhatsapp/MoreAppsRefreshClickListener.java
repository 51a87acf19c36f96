package geeta.apps.videostatusforwhatsapp;

import android.view.View;

/**
 * Retry button handler that reruns loadApps.
 */
class MoreAppsRefreshClickListener implements View.OnClickListener {
    final MoreAppsFragment aClass;

    MoreAppsRefreshClickListener(MoreAppsFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onClick(View view) {
        aClass.loadApps();
    }
}
