/*
 * Posted once from onCreateView; it turns the grid's swipe spinner on and starts the first
 * app-list load.
 */
package geeta.apps.videostatusforwhatsapp;

class MoreAppsRefreshRunnable implements Runnable {
    final MoreAppsFragment fragment;

    MoreAppsRefreshRunnable(MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.swipeRefresh.setRefreshing(true);
        fragment.loadApps();
    }
}
