/*
 * Handles the share button for option 3 by driving PlaySongActivity. It stops playback, and when
 * isAppAvailable reports the target app, stores shareTarget and fileName on the activity. It then
 * either shares the cached file or starts a download. If the app is not available, the tap only
 * stops playback.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.ProgressDialog;
import android.view.View;

import java.io.File;

/**
 * Share option 3: shares a cached copy if present, otherwise downloads and lets the completion
 * receiver share it.
 */
class FacebookShareListener implements View.OnClickListener {

    final PlaySongActivity activity;

    FacebookShareListener(PlaySongActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        if (activity.videoView.isPlaying()) {
            activity.videoView.stopPlayback();
        }
        // The same option number, 3, is passed to isAppAvailable, stored in shareTarget and passed
        // to shareVideo; all three must agree.
        if (PlaySongActivity.isAppAvailable(activity,3)) {
            // Set before downloading, because the completion receiver reads it to pick the share
            // target.
            activity.shareTarget = 3;
            String[] urlParts = activity.songUrl.split("/");
            // Last URL segment, e.g. base/status/clip.mp4 gives clip.mp4.
            activity.fileName = urlParts[urlParts.length - 1];
            // A null from getShareFile counts as no cached copy, so the clip is downloaded
            // instead.
            File f = PlaySongActivity.getShareFile(activity.fileName);
            if (f != null && f.exists()) {
                PlaySongActivity.shareVideo(activity, 3,  activity.fileName);
            } else {
                activity.downloadVideo(activity.songUrl);
                // This dialog cannot be cancelled; the completion receiver dismisses it.
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage(activity.getApplicationContext().getResources().getString(R.string.processing));
                activity.progressDialog.setIndeterminate(false);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
            }
        }
    }

}
