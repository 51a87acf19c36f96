/*
 * Holds no state of its own, so every tap simply calls loadSongs again on the same activity.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

/**
 * Retry button handler that calls loadSongs on the activity again.
 */
class VideoListRetryClickListener implements View.OnClickListener {

    final VideoStatusListActivity activity;

    VideoListRetryClickListener(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadSongs();
    }
}
