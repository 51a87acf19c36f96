/*
 * Shows the category fragment's interstitial as soon as it finishes loading; the isLoaded check
 * keeps show() from running on an ad that is not ready.
 */
package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Acts on categoryFragment.interstitialAd, held by the CategoryClickListener it was built with.
 */
class CategoryAdListener extends AdListener {

    final CategoryClickListener host;

    CategoryAdListener(CategoryClickListener categoryClickListener) {
        this.host = categoryClickListener;
    }

    @Override
    public void onAdLoaded() {
        if (host.categoryFragment.interstitialAd.isLoaded()) {
            host.categoryFragment.interstitialAd.show();
        }
    }
}
