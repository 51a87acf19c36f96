/*
 * Opens PlaySongActivity for the tapped row and passes the fields of that row's list entry as
 * extras.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class LatestItemClickListener implements AdapterView.OnItemClickListener {
        final LatestStatusFragment fragment;

    LatestItemClickListener(LatestStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                Intent playIntent = new Intent(fragment.getActivity(), PlaySongActivity.class);
                // Each entry is built in LatestResponseListener as id, title, full video URL,
                // downloads and date, joined by ']'. For "7]Song]URL]12]DATE", index 0 gives "7"
                // and index 3 gives "12"; the date at index 4 is not passed on.
                playIntent.putExtra("songid",fragment. statusList.get(position).split("]")[0]);
                playIntent.putExtra("songtitle", fragment.statusList.get(position).split("]")[1]);
                playIntent.putExtra("songurl", fragment.statusList.get(position).split("]")[2]);
                playIntent.putExtra("songdownloads", fragment.statusList.get(position).split("]")[3]);
                // The activity is started through the fragment, so any result is delivered to the
                // fragment.
                fragment.startActivityForResult(playIntent,0);
        }
    }
