package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

/**
 * Request failure: the current rows stay listed. The user gets a server message and the retry
 * button.
 */
class LatestErrorListener implements com.android.volley.Response.ErrorListener {
    final LatestStatusFragment aClass;

    LatestErrorListener(LatestStatusFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(LatestStatusFragment.TAG, "Server Error: " + error.getMessage());

        aClass.messageView.setText(aClass.getActivity().getResources()
                .getString(R.string.serverErrorMsg));
        aClass.messageView.setVisibility(View.VISIBLE);
        aClass.refreshButton.setVisibility(View.VISIBLE);
        aClass.swipeRefresh.setRefreshing(false);
    }


}
