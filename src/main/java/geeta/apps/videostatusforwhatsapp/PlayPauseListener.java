/*
 * Toggles video playback. Pausing saves the current position and shows the play icon. Resuming
 * seeks back to the saved position, starts the video, restarts the one-second seek bar updater and
 * shows the pause icon.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

class PlayPauseListener implements View.OnClickListener {

    final PlaySongActivity activity;

    PlayPauseListener(PlaySongActivity a) {
        activity = a;
    }

    public void onClick(View arg0) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
            activity.position = activity.videoView.getCurrentPosition();
            activity.playPauseButton.setImageResource(R.drawable.ic_play);
        } else {
            activity.videoView.seekTo(activity.position);
            activity.videoView.start();
            activity.seekBar.postDelayed(activity.positionUpdater, 1000);
            activity.playPauseButton.setImageResource(R.drawable.ic_pause);
        }
    }

}
