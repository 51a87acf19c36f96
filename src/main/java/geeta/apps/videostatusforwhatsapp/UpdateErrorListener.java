package geeta.apps.videostatusforwhatsapp;

/**
 * A failed version check is only logged; the user sees nothing.
 */
class UpdateErrorListener implements com.android.volley.Response.ErrorListener {
    final MainActivity aClass;

    UpdateErrorListener(MainActivity aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        com.android.volley.VolleyLog.d(MainActivity.TAG, "Error: " + error.getMessage());
    }
}
