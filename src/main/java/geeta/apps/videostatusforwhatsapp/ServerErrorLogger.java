package geeta.apps.videostatusforwhatsapp;

import android.util.Log;

import com.a.a.ad;
import com.a.a.x;

class ServerErrorLogger implements x {

    final PlaySongActivity activity;

    ServerErrorLogger(PlaySongActivity a) {
        activity = a;
    }

    // Server Error Listener
    @Override
    public void a(ad response) {
        // Only logs; the screen keeps its current state.
        Log.e(PlaySongActivity.TAG, "Server Error: " + response.getMessage());
    }

}
