package geeta.apps.videostatusforwhatsapp;

import android.content.DialogInterface;

/**
 * Cancel button of the update dialog; it only dismisses it.
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckListener aClass;

    DismissClickListener(UpdateCheckListener aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
