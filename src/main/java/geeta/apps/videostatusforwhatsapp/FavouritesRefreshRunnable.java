/*
 * Posted by FavouritesFragment.onCreateView so that the first favourites load runs after layout,
 * with the refresh spinner already showing.
 */
package geeta.apps.videostatusforwhatsapp;

class FavouritesRefreshRunnable implements Runnable {

    final FavouritesFragment fragment;

    FavouritesRefreshRunnable(FavouritesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.setRefreshing(true);
        fragment.reloadFavourites();
    }
}
