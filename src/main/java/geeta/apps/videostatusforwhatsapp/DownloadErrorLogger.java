package geeta.apps.videostatusforwhatsapp;

import com.a.a.ad;
import com.a.a.ae;
import com.a.a.x;

class DownloadErrorLogger implements x {

    final PlaySongActivity activity;


    DownloadErrorLogger(PlaySongActivity a) {
        activity = a;
    }

    // Error log listener.
    @Override
    public void a(ad error) {
        // Only logs the error; nothing on screen changes.
        ae.b(PlaySongActivity.TAG, "Error: " + error.getMessage());
    }
}
