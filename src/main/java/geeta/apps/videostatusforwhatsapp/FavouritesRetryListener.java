/*
 * Retry button handler that reads favourites from storage again and re-checks connectivity through
 * FavouritesFragment.reloadFavourites.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

class FavouritesRetryListener implements View.OnClickListener {

    final FavouritesFragment fragment;

    FavouritesRetryListener(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.reloadFavourites();
    }
}
