package geeta.apps.videostatusforwhatsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update button of the update dialog; it opens the app's own store page.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckListener aClass;

    UpdateClickListener(UpdateCheckListener aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        aClass.aClass.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + aClass.aClass.getPackageName())));
    }
}
