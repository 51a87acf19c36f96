/*
 * Handles a failed update check by only logging the error through VolleyLog; no dialog is shown
 * and latestVersion keeps its previous value.
 */
package geeta.apps.videostatusforwhatsapp;

class UpdateErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity activity;

    UpdateErrorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d(MainActivity.TAG, "Error: " + error.getMessage());
    }
}
