/*
 * Volley error callback for PlaySongActivity that only logs the failure message at error level;
 * the screen stays as it is and nothing is retried.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;

import com.android.volley.VolleyError;
import com.android.volley.Response.ErrorListener;

class ServerErrorLogger implements ErrorListener {

    final PlaySongActivity activity;

    ServerErrorLogger(PlaySongActivity a) {
        activity = a;
    }

    // Server Error Listener
    @Override
    public void onErrorResponse(VolleyError response) {
        Log.e(PlaySongActivity.TAG, "Server Error: " + response.getMessage());
    }

}
