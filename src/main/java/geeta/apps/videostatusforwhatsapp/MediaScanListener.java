/*
 * Receives the media scanner's completion callback and writes the scanned path to the log; the
 * returned Uri is not used.
 */
package geeta.apps.videostatusforwhatsapp;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

/**
 * Result of PlaySongActivity.scanMedia: only logs the scanned path.
 */
class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.i("ExternalStorage", "Scanned " + path + ":");
    }
}
