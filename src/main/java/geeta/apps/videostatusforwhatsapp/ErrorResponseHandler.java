/*
 * Volley error callback for PopularVideosFragment that logs the message, replaces the empty view's
 * text with the server error message, shows the retry button and stops the refresh spinner.
 * PostsResponseHandler also calls it directly, with a ParseError, when a reply's JSON cannot be
 * read.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

class ErrorResponseHandler implements com.android.volley.Response.ErrorListener {

    final PopularVideosFragment fragment;

    ErrorResponseHandler(PopularVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.e(PopularVideosFragment.TAG, "Server Error: " + error.getMessage());
        fragment.emptyMessageView.setText(fragment.getActivity().getResources().getString(R.string.serverErrorMsg));
        fragment.emptyMessageView.setVisibility(View.VISIBLE);
        fragment.retryButton.setVisibility(View.VISIBLE);
        fragment.swipeRefresh.setRefreshing(false);
    }
}
