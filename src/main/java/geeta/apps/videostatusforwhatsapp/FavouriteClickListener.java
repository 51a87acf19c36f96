/*
 * Toggles the current video's favourite state from the like button. The button's tag, "grey" or
 * "red", records the state: grey adds the video to likeStore and turns the button red, and red
 * removes it and turns it grey. Only the add path also loads an interstitial ad, whose
 * FavouriteAdListener shows it once loaded.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class FavouriteClickListener implements View.OnClickListener {

    final PlaySongActivity activity;

    FavouriteClickListener(PlaySongActivity a) {
        activity = a;
    }

    // Listener for favourite button.
    public void onClick(View v) {
      // Without a songId the tap does nothing, since the favourite key is built from it.
      if (activity.songId!=null) {
        // The key joins id, title and URL with "]", e.g. 7]Song]u/v.mp4, and the same built key is
        // used for both add and remove.
        activity.likeKey = activity.songId + "]" + activity.songTitle + "]" + activity.songUrl;
        if (activity.likeButton.getTag().toString().equalsIgnoreCase("grey")) {
            activity.likeStore.addFavourite(activity, activity.likeKey);
            Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.add_favr), Toast.LENGTH_SHORT).show();
            activity.likeButton.setTag("red");
            activity.likeButton.setImageResource(R.drawable.ic_liked);
            activity.interstitialAd = new InterstitialAd(activity);
            activity.interstitialAd.setAdUnitId(activity.getApplicationContext().getResources().getString(R.string.admob_intersitials));
            AdRequest adRequest = new AdRequest.Builder().build() ;
            activity.interstitialAd.loadAd(adRequest);

            activity.interstitialAd.setAdListener(new FavouriteAdListener(this));
        } else {
            activity.likeStore.removeFavourite(activity, activity.likeKey);
            Toast.makeText(activity.getApplicationContext(), activity.getApplicationContext().getResources().getString(R.string.remove_favr), Toast.LENGTH_SHORT).show();
            activity.likeButton.setTag("grey");
            activity.likeButton.setImageResource(R.drawable.ic_like);
        }
      }
    }

}
