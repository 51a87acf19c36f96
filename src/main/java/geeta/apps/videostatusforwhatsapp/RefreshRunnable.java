/*
 * Starts a popular-videos load when run: it turns on the refresh spinner and calls
 * loadPopularVideos on the fragment.
 */
package geeta.apps.videostatusforwhatsapp;

class RefreshRunnable implements Runnable {

    final PopularVideosFragment fragment;

    RefreshRunnable(PopularVideosFragment p) {

        fragment = p;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.loadPopularVideos();
    }
}
