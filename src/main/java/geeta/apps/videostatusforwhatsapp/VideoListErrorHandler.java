/*
 * Volley error callback for VideoStatusListActivity that logs the message, shows the server error
 * text and the retry button, and stops the refresh spinner. VideoListResponseHandler also calls it
 * with a ParseError when a reply's JSON cannot be read.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

class VideoListErrorHandler implements com.android.volley.Response.ErrorListener {

    final VideoStatusListActivity activity;

    VideoListErrorHandler(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(VideoStatusListActivity.TAG, "Server Error: " + error.getMessage());
        activity.loadingText.setText(activity.getApplicationContext().getResources().getString(R.string.serverErrorMsg));
        activity.loadingText.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
        activity.refreshLayout.setRefreshing(false);
    }
}
