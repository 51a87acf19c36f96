/*
 * Retry button handler that reruns loadPopularVideos, which itself rechecks the network and shows
 * or hides the retry button.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final PopularVideosFragment fragment;

    RetryClickListener(PopularVideosFragment p) {

        fragment = p;
    }

    @Override
    public void onClick(View v) {
        fragment.loadPopularVideos();
    }

}
