package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the interstitial created on like; calls show only when isLoaded returns true.
 */
class FavouriteAdListener extends AdListener {
    final FavouriteClickListener favouriteListener;

    FavouriteAdListener(FavouriteClickListener f) {
        favouriteListener = f;
    }

    @Override
    public void onAdLoaded() {
        if (favouriteListener.activity.interstitialAd.isLoaded()) {
            favouriteListener.activity.interstitialAd.show();
        }
    }
}
