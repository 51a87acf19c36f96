package geeta.apps.videostatusforwhatsapp;

class ProgressUpdater implements Runnable {

    final PlaySongActivity activity;

    ProgressUpdater(PlaySongActivity a) {
        activity = a;
    }

    // Updates the seek bar with the current playback position while the video plays.
    public void run() {
        if (activity.seekBar != null) {
            activity.seekBar.setProgress(activity.videoView.getCurrentPosition());
        }
        // Rescheduling stops once playback pauses or ends; play and prepare post it again.
        if (activity.videoView.isPlaying()) {
            // Recall this runnable again after 1 second.
            activity.seekBar.postDelayed(activity.positionUpdater, 1000);
        }
    }
}
