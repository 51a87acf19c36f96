/*
 * Lets the user scrub the video with the seek bar. Only progress changes made by the user seek the
 * video; changes set in code, such as the progress updater's setProgress calls, are ignored so
 * they do not seek the video back.
 */
package geeta.apps.videostatusforwhatsapp;

import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final PlaySongActivity activity;

    SeekBarListener(PlaySongActivity a) {
        activity = a;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // Forward progress to the video
        if (fromUser ){
            activity.videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }

}
