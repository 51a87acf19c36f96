/*
 * Reacts to a finished video download for PlaySongActivity by switching the download icon to the
 * completed image. It then either shows a save toast or, when a share target was chosen, closes
 * the progress dialog and shares the downloaded file if it exists.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;

class DownloadCompleteReceiver extends BroadcastReceiver {

    final PlaySongActivity activity;

    DownloadCompleteReceiver(PlaySongActivity a) {
        activity = a;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.downloadButton.setImageResource(R.drawable.ic_download_complete);
        // A shareTarget of 0 is treated as a plain download; any other value is passed to
        // shareVideo as the app to share to, as MessengerShareListener sets 5.
        if (activity.shareTarget==0) {
            Toast.makeText(activity.getApplicationContext(), "Video Saved/videosongsstatus", Toast.LENGTH_LONG).show();
        } else {
            activity.progressDialog.dismiss();
            String[] urlParts = activity.songUrl.split("/");
            String file_name = urlParts[urlParts.length - 1];
            File f = PlaySongActivity.getShareFile(file_name);
            if (f != null && f.exists()) {
                PlaySongActivity.shareVideo(activity,activity.shareTarget,  file_name);
            }
        }
    }
}
