/*
 * Wires the retry button to loadApps, which checks the network again and requests the app list
 * again.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

class MoreAppsRefreshClickListener implements View.OnClickListener {
    final MoreAppsFragment fragment;

    MoreAppsRefreshClickListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadApps();
    }
}
