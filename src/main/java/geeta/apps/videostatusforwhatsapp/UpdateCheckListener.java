package geeta.apps.videostatusforwhatsapp;

/**
 * Shows the update dialog when the server's version string differs from currentVersion. The case
 * of letters is ignored. Any difference counts, not only a newer one.
 */
class UpdateCheckListener implements com.android.volley.Response.Listener<String> {
    final MainActivity aClass;

    UpdateCheckListener(MainActivity aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onResponse(String response) {
        aClass.latestVersion = response.toString();
        if(aClass.latestVersion!=null){
            if (!(aClass.currentVersion.equalsIgnoreCase(aClass.latestVersion))) {

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(aClass);
                builder.setTitle("A New Update is Available");
                builder.setMessage("Update your Video Status App from Play Store Now!");
                builder.setPositiveButton("Update", new UpdateClickListener(this));
                builder.setNegativeButton("Cancel", new DismissClickListener(this));
                builder.setCancelable(false);
                aClass.updateDialog = builder.show();
            }
        }
    }
}
