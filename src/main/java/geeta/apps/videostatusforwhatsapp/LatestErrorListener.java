/*
 * Handles a failed status-list request, and JSON parse failures passed on by
 * LatestResponseListener. It logs the message and puts the fragment into its error state: the
 * server-error text and the retry button are shown, and the refresh spinner is stopped.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

class LatestErrorListener implements com.android.volley.Response.ErrorListener {
    final LatestStatusFragment fragment;

    LatestErrorListener(LatestStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(LatestStatusFragment.TAG, "Server Error: " + error.getMessage());

        fragment.messageView.setText(fragment.getActivity().getResources()
                .getString(R.string.serverErrorMsg));
        fragment.messageView.setVisibility(View.VISIBLE);
        fragment.refreshButton.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }


}
