package geeta.apps.videostatusforwhatsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Update button of the update dialog; it opens the app's own store page.
 */
class UpdateClickListener implements DialogInterface.OnClickListener {
    final UpdateCheckListener checkListener;

    UpdateClickListener(UpdateCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        checkListener.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + checkListener.activity.getPackageName())));
    }
}
