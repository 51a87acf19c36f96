/*
 * Opens PlaySongActivity for the tapped popular video, passing the id, title, URL and download
 * count split out of that row's entry.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class SongClickListener implements AdapterView.OnItemClickListener {

    final PopularVideosFragment fragment;

    SongClickListener(PopularVideosFragment p) {

        fragment = p;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent homeIntent = new Intent(fragment. getActivity(),PlaySongActivity.class);
        // Each entry needs at least four "]"-separated fields, e.g. 7]Song]u/v.mp4]40 gives songid
        // 7 and songdownloads 40; fewer fields throw ArrayIndexOutOfBoundsException.
        homeIntent.putExtra("songid",fragment.songEntries.get(position).split("]")[0]);
        homeIntent.putExtra("songtitle",fragment.songEntries.get(position).split("]")[1]);
        homeIntent.putExtra("songurl",fragment.songEntries.get(position).split("]")[2]);
        homeIntent.putExtra("songdownloads",fragment.songEntries.get(position).split("]")[3]);
        fragment. startActivityForResult(homeIntent,0);
    }
}
