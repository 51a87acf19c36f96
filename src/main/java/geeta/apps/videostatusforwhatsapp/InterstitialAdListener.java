package geeta.apps.videostatusforwhatsapp;

import com.google.android.gms.ads.AdListener;

/**
 * Reaches the ad through the adapter, so it acts on the ad from the latest click.
 */
class InterstitialAdListener extends AdListener {

    final RelatedVideoClickListener parent;

    InterstitialAdListener(RelatedVideoClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void a() {
        if (parent.adapter.interstitialAd.a()) {
            parent.adapter.interstitialAd.b();
        }
    }
}
