/*
 * Volley error callback that only writes the failure message to the Volley debug log under
 * PlaySongActivity's tag, leaving the activity's views as they are.
 */
package geeta.apps.videostatusforwhatsapp;

import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.Response.ErrorListener;

class DownloadErrorLogger implements ErrorListener {

    final PlaySongActivity activity;


    DownloadErrorLogger(PlaySongActivity a) {
        activity = a;
    }

    // Error log listener.
    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.d(PlaySongActivity.TAG, "Error: " + error.getMessage());
    }
}
