package geeta.apps.videostatusforwhatsapp;

import android.view.View;

/**
 * Retry button handler that calls loadSongs on the activity again.
 */
class RetryClickListener2 implements View.OnClickListener {

    final VideoStatusListActivity activity;

    RetryClickListener2(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadSongs();
    }
}
