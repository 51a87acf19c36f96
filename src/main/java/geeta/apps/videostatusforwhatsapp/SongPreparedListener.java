package geeta.apps.videostatusforwhatsapp;

import android.media.MediaPlayer;

class SongPreparedListener implements MediaPlayer.OnPreparedListener {

    final PlaySongActivity activity;

    SongPreparedListener(PlaySongActivity a) {
        activity = a;
    }

    // Called when media player is done preparing.
    public void onPrepared(MediaPlayer player) {
        // The video is ready to play, set the duration to the progress bar
        activity.progressDialog.dismiss();
        activity.videoView.start();
        // Duration is known only once prepared; the seek bar uses the same millisecond scale as
        // getCurrentPosition.
        activity.seekBar.setMax(activity.videoView.getDuration());
        // Starts the position updater, which keeps reposting itself only while playing.
        activity.seekBar.postDelayed(activity.positionUpdater, 1000);
        activity.loadRelatedVideos();
    }
}
