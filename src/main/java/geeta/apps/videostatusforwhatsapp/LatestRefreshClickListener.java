/*
 * Wires the fragment's retry button to loadStatuses, which checks the network again and requests
 * the status list again.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

class LatestRefreshClickListener implements View.OnClickListener {
    final LatestStatusFragment fragment;

    LatestRefreshClickListener(LatestStatusFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void onClick(View view) {
        fragment.loadStatuses();
    }
}
