/*
 * Runs once when onCreateView posts it to the swipe layout; it turns the spinner on and then
 * starts the first status load.
 */
package geeta.apps.videostatusforwhatsapp;

class LatestRefreshRunnable implements Runnable {
    final LatestStatusFragment fragment;

    LatestRefreshRunnable(LatestStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.loadStatuses();
    }
}
