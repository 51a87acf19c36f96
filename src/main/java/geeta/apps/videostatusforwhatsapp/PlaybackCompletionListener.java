/*
 * When the video ends, resets the saved position to 1 ms so the next play tap in PlayPauseListener
 * seeks to the very start, and shows the play icon.
 */
package geeta.apps.videostatusforwhatsapp;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final PlaySongActivity activity;

    PlaybackCompletionListener(PlaySongActivity a) {
        activity = a;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        activity.position = 1;
        activity.playPauseButton.setImageResource(R.drawable.ic_play);
    }
}
