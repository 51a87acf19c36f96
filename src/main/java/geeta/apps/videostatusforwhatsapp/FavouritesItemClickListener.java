/*
 * Turns a tapped favourites row into a PlaySongActivity launch, passing the fields of the stored
 * entry as intent extras.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the player for a tapped favourite; each entry holds fields joined by "]".
 */
class FavouritesItemClickListener implements AdapterView.OnItemClickListener {
    final FavouritesFragment fragment;

    FavouritesItemClickListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // Fields 0 to 2 are id, title and url; a favourite carries no download count, so "0" is
        // sent.
        Intent playIntent = new Intent(fragment.getActivity(), PlaySongActivity.class);
        // For an entry 12]Song]url the extras are songid 12, songtitle Song and songurl url; an
        // entry with fewer than three fields throws ArrayIndexOutOfBoundsException.
        playIntent.putExtra("songid",fragment. favourites.get(position).split("]")[0]);
        playIntent.putExtra("songtitle", fragment.favourites.get(position).split("]")[1]);
        playIntent.putExtra("songurl", fragment.favourites.get(position).split("]")[2]);
        playIntent.putExtra("songdownloads", "0");
        // Starting from the fragment with request code 0 sends the result to the fragment's own
        // onActivityResult.
        fragment.startActivityForResult(playIntent,0);
    }
}
