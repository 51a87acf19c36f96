package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the player for a tapped favourite; each entry holds fields joined by "]".
 */
class FavouritesItemClickListener implements AdapterView.OnItemClickListener {
    final FavouritesFragment aClass;

    FavouritesItemClickListener(FavouritesFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Fields 0 to 2 are id, title and url; a favourite carries no download count, so "0" is
        // sent.
        Intent playIntent = new Intent(aClass.getActivity(), PlaySongActivity.class);
        playIntent.putExtra("songid",aClass. favourites.get(position).split("]")[0]);
        playIntent.putExtra("songtitle", aClass.favourites.get(position).split("]")[1]);
        playIntent.putExtra("songurl", aClass.favourites.get(position).split("]")[2]);
        playIntent.putExtra("songdownloads", "0");
        aClass.startActivityForResult(playIntent,0);
    }
}
