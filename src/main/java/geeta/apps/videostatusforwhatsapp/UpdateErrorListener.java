package geeta.apps.videostatusforwhatsapp;

/**
 * A failed version check is only logged; the user sees nothing.
 */
class UpdateErrorListener implements com.a.a.x {
    final MainActivity aClass;

    UpdateErrorListener(MainActivity aClass) {
        this.aClass = aClass;
    }

    @Override
    public void a(com.a.a.ad error) {
        com.a.a.ae.b(MainActivity.TAG, "Error: " + error.getMessage());
    }
}
