/*
 * Handles the download button. If the video already sits in the videosongsstatus folder on
 * external storage, it opens it in a video player as video/mp4. Otherwise it requests storage
 * write permission or, with permission granted, stops playback and starts the download.
 */
package geeta.apps.videostatusforwhatsapp;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import java.io.File;

class FileOpenOrDownloadListener implements View.OnClickListener {

    final PlaySongActivity activity;

    FileOpenOrDownloadListener(PlaySongActivity a) {
        activity = a;
    }

    public void onClick(View v) {
        String[] urlParts = activity.songUrl.split("/");
        // The file name is the URL's last path segment, so a URL ending in /a/b.mp4 gives b.mp4;
        // it is stored on the activity's fileName field.
        activity.fileName = urlParts[urlParts.length - 1];
        String urlToDownload = Environment.getExternalStorageDirectory()+"/videosongsstatus/"+activity.fileName;
        File apkStorage = new File(urlToDownload);
        if (apkStorage.exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(apkStorage));
            intent.setDataAndType(Uri.fromFile(apkStorage), "video/mp4");
            activity.startActivity(intent);
        }
        else {
            if (android.support.v4.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // When permission is missing, this tap only raises the request with code 0 and
                // starts no download.
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
            } else {
                if (activity.videoView.isPlaying()) {
                    activity.videoView.stopPlayback();
                }
                // shareTarget is not changed here, so the completion receiver shows the save
                // toast only while it is still 0.
                activity.downloadVideo(activity.songUrl);
                Snackbar.make(v, activity.songTitle + " Download Started.", Snackbar.LENGTH_LONG).show();
            }
        }
    }

}
