/*
 * Click handler for a related-video card. It finishes the current activity and starts
 * PlaySongActivity with the id, title, URL and download count split from the card's tag. It then
 * loads an interstitial ad and keeps it on the adapter. The tag is the "]"-joined entry set by
 * RelatedVideosAdapter.bindVideo, so it must have at least four fields.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class RelatedVideoClickListener implements View.OnClickListener {

    final RelatedVideosAdapter adapter;

    RelatedVideoClickListener(RelatedVideosAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((Activity) adapter.context).finish();
        Intent intent = new Intent(adapter.context,
                PlaySongActivity.class);
        // Fields 0 to 3 are id, title, full video URL and download count, as built by the response
        // handlers.
        intent.putExtra("songid", v.getTag().toString().split("]")[0]);
        intent.putExtra("songtitle", v.getTag().toString()
                .split("]")[1]);
        intent.putExtra("songurl", v.getTag().toString()
                .split("]")[2]);
        intent.putExtra("songdownloads", v.getTag().toString()
                .split("]")[3]);

        adapter.context.startActivity(intent);


        // Each click makes a new ad object that replaces the one before it on the adapter, where
        // RelatedVideoAdListener can reach it through this listener.
        adapter.interstitialAd = new InterstitialAd(adapter.context);
        adapter.interstitialAd.setAdUnitId(adapter.context.getResources().getString(R.string.admob_intersitials));

        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial.
        adapter.interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has been called.
        adapter.interstitialAd.setAdListener(new RelatedVideoAdListener(this));
    }
}
