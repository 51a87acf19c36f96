/*
 * Opens the tapped app's page URL with an ACTION_VIEW intent, so the system chooses an app that
 * handles the link. The grid position indexes pageUrls directly.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class MoreAppsItemClickListener implements AdapterView.OnItemClickListener {
        final MoreAppsFragment fragment;

    MoreAppsItemClickListener(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.pageUrls.get(position))));
        }
    }
