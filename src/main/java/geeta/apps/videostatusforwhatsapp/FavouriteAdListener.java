package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Listener for the interstitial created on like; calls b only when a returns true.
 */
class FavouriteAdListener extends AdListener {
    final FavouriteClickListener favouriteListener;

    FavouriteAdListener(FavouriteClickListener f) {
        favouriteListener = f;
    }

    @Override
    public void a() {
        if (favouriteListener.activity.interstitialAd.a()) {
            favouriteListener.activity.interstitialAd.b();
        }
    }
}
