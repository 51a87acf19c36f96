/*
 * Drives one pull-to-refresh cycle on VideoStatusListActivity, using its refreshLayout and
 * loadSongs.
 */
package geeta.apps.videostatusforwhatsapp;

/**
 * Turns the spinner on first so it is visible while loadSongs runs.
 */
class VideoListRefreshRunnable implements Runnable {

    final VideoStatusListActivity activity;

    VideoListRefreshRunnable(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.setRefreshing(true);
        activity.loadSongs();
    }
}
