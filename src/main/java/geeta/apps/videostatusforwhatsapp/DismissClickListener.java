/*
 * Closes the dialog whose button was clicked; the stored update-check listener is kept in a field,
 * but onClick does not use it.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckListener checkListener;

    DismissClickListener(UpdateCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
