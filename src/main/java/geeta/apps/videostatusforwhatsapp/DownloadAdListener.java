/*
 * Shows PlaySongActivity's interstitial as soon as its load finishes, so the ad appears without
 * waiting for another user action.
 */
package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the activity's interstitial; it acts only when interstitialAd.isLoaded() returns true.
 */
class DownloadAdListener extends AdListener {

    final PlaySongActivity activity;

    DownloadAdListener(PlaySongActivity a) {
        activity = a;
    }

    @Override
    public void onAdLoaded() {
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        }
    }
}
