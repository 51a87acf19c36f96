/*
 * Runs the same steps as the other option-1 share button. It uses option 1 for the availability
 * check, shareTarget and shareVideo alike, so both buttons lead to the same share target.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

class WhatsAppStatusShareListener implements View.OnClickListener {

    final PlaySongActivity activity;

    WhatsAppStatusShareListener(PlaySongActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.stopPlayback();
        }
        if (PlaySongActivity.isAppAvailable(activity,1)) {
            // Recorded before the download starts, since shareTarget tells the later completion
            // step where to share.
            activity.shareTarget = 1;
            String[] urlParts = activity.songUrl.split("/");
            // Last URL segment, e.g. base/status/clip.mp4 gives clip.mp4.
            activity.fileName = urlParts[urlParts.length - 1];
            // A null return counts as no cached file.
            File f = PlaySongActivity.getShareFile(activity.fileName);
            if (f != null && f.exists()) {
                PlaySongActivity.shareVideo(activity,1,  activity.fileName);
            } else {
                 activity. downloadVideo(activity.songUrl);
                 activity. progressDialog = new ProgressDialog(activity);
                 activity. progressDialog.setMessage(activity.getApplicationContext().getResources().getString(R.string.processing));
                 activity. progressDialog.setIndeterminate(false);
                 activity. progressDialog.setCancelable(false);
                 activity. progressDialog.show();
            }
        }
    }

}
