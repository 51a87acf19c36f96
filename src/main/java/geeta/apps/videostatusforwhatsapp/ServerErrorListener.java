/*
 * Handles a failed server request in MoreAppsFragment: it logs the error, shows the server error
 * message and the refresh button, and stops the swipe spinner so the user can try again.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ServerErrorListener implements ErrorListener {

    final MoreAppsFragment fragment;

    ServerErrorListener(MoreAppsFragment f) {
        fragment = f;
    }

    @Override
    public void onErrorResponse(VolleyError response) {
        Log.e(MoreAppsFragment.TAG, "Server Error: " + response.getMessage());
        fragment.messageView.setText(fragment.getActivity().getResources().getString(R.string.serverErrMoreAppsMsg));
        fragment.messageView.setVisibility(View.VISIBLE);
        fragment.refreshButton.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }

}
