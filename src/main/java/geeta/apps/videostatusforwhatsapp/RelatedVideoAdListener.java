/*
 * Shows the related-videos adapter's interstitial once it has loaded, checking isLoaded first so
 * an ad that is not ready is never shown.
 */
package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Reaches the ad through the adapter, so it acts on the ad from the latest click.
 */
class RelatedVideoAdListener extends AdListener {

    final RelatedVideoClickListener parent;

    RelatedVideoAdListener(RelatedVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdLoaded() {
        if (parent.adapter.interstitialAd.isLoaded()) {
            parent.adapter.interstitialAd.show();
        }
    }
}
