/*
 * Opens PlaySongActivity for the tapped row of VideoStatusListActivity, passing the id, title, URL
 * and download count split from the cached "]"-joined entry.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener {

    final VideoStatusListActivity activity;

    VideoItemClickListener(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity, PlaySongActivity.class);

        // The row position indexes the static cachedSongs list, which VideoListResponseHandler
        // fills together with its duplicated entries; fields 0 to 3 are id, title, full URL and
        // download count.
        intent.putExtra("songid", VideoStatusListActivity.cachedSongs.get(position).split("]")[0]);
        intent.putExtra("songtitle", VideoStatusListActivity.cachedSongs.get(position).split("]")[1]);
        intent.putExtra("songurl", VideoStatusListActivity.cachedSongs.get(position).split("]")[2]);
        intent.putExtra("songdownloads", VideoStatusListActivity.cachedSongs.get(position).split("]")[3]);

        // Started with request code 0.
        activity.startActivityForResult(intent, 0);
    }
}
