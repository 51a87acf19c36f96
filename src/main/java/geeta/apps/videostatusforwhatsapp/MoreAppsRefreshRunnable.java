package geeta.apps.videostatusforwhatsapp;

/**
 * First load, posted from onCreateView; loadApps also sets refreshing.
 */
class MoreAppsRefreshRunnable implements Runnable {
    final MoreAppsFragment aClass;

    MoreAppsRefreshRunnable(MoreAppsFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void run() {
        aClass.swipeRefresh.setRefreshing(true);
        aClass.loadApps();
    }
}
