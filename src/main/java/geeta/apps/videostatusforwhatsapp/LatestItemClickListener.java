package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the player for a tapped status. position indexes statusList, repeated entries included, so
 * a repeat opens the same video.
 */
class LatestItemClickListener implements AdapterView.OnItemClickListener {
        final LatestStatusFragment aClass;

    LatestItemClickListener(LatestStatusFragment aClass) {
        this.aClass = aClass;
    }

    @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
                Intent playIntent = new Intent(aClass.getActivity(), PlaySongActivity.class);
                // Fields 0 to 3 are id, title, url and downloads; field 4, the date, is not sent.
                playIntent.putExtra("songid",aClass. statusList.get(position).split("]")[0]);
                playIntent.putExtra("songtitle", aClass.statusList.get(position).split("]")[1]);
                playIntent.putExtra("songurl", aClass.statusList.get(position).split("]")[2]);
                playIntent.putExtra("songdownloads", aClass.statusList.get(position).split("]")[3]);
                aClass.startActivityForResult(playIntent,0);
        }
    }
