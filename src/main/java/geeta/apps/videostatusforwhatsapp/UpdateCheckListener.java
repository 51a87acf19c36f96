/*
 * Compares the version string from the server with the activity's current version. When the two
 * differ, ignoring case, it shows a dialog with Update and Cancel buttons and stores that dialog
 * in the activity's updateDialog field.
 */
package geeta.apps.videostatusforwhatsapp;

class UpdateCheckListener implements com.android.volley.Response.Listener<String> {
    final MainActivity activity;

    UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.latestVersion = response;
        if(activity.latestVersion!=null){
            // Versions that are equal ignoring case, such as "V1.2" and "v1.2", show no dialog;
            // any other difference shows it.
            if (!(activity.currentVersion.equalsIgnoreCase(activity.latestVersion))) {

                android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
                builder.setTitle("A New Update is Available");
                builder.setMessage("Update your Video Status App from Play Store Now!");
                builder.setPositiveButton("Update", new UpdateClickListener(this));
                builder.setNegativeButton("Cancel", new DismissClickListener(this));
                // The dialog is not cancelable, so the back key and taps outside it do not close
                // it; only its buttons do.
                builder.setCancelable(false);
                activity.updateDialog = builder.show();
            }
        }
    }
}
