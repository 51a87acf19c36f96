/*
 * Handles the server reply to a download-count request: a body of exactly "1" raises the
 * activity's counter and redraws its label, so 41 becomes "42 Downloads"; every reply is logged.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;

import com.android.volley.Response.Listener;

class DownloadCountListener implements Listener<String> {

    final PlaySongActivity activity;

    DownloadCountListener(PlaySongActivity a) {
        activity = a;
    }

    // Listener to handle download count.
    @Override
    public void onResponse(String response) {
        if (response.toString().equals("1")) {
            activity.downloadCount++;
            activity. downloadCountView.setText(activity.downloadCount+" Downloads");
        }
        Log.d(PlaySongActivity.TAG, response.toString());
    }
}
