package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import com.a.a.ad;
import com.a.a.x;

/**
 * Error callback for the more-apps request: logs the message, shows the retry message and button,
 * and stops the refresh spinner.
 */
class ServerErrorListener implements x {

    final MoreAppsFragment fragment;

    ServerErrorListener(MoreAppsFragment f) {
        fragment = f;
    }

    @Override
    public void a(ad response) {
        Log.e(MoreAppsFragment.TAG, "Server Error: " + response.getMessage());
        fragment.messageView.setText(fragment.b().getResources().getString(R.string.serverErrMoreAppsMsg));
        fragment.messageView.setVisibility(View.VISIBLE);
        fragment.refreshButton.setVisibility(View.VISIBLE);
        // Stops the spinner so a later pull-to-refresh can run.
        fragment.swipeRefresh.setRefreshing(false);
    }

}
