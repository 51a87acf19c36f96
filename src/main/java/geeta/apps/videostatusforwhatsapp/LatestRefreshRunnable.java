package geeta.apps.videostatusforwhatsapp;

/**
 * First load, posted from onCreateView; loadStatuses also sets refreshing.
 */
class LatestRefreshRunnable implements Runnable {
    final LatestStatusFragment aClass;

    LatestRefreshRunnable(LatestStatusFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void run() {
        aClass.swipeRefresh.setRefreshing(true);
        aClass.loadStatuses();
    }
}
