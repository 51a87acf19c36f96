/*
 * Handles a tap on a category list row: it opens VideoStatusListActivity for the tapped category,
 * then builds a fresh interstitial ad on the owning CategoryFragment and starts loading it, with a
 * CategoryAdListener attached to react once the ad loads.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class CategoryClickListener implements AdapterView.OnItemClickListener {

    final CategoryFragment categoryFragment;

    CategoryClickListener(CategoryFragment c) {
        categoryFragment = c;
    }


    // Handling listView onclick event.
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // categoryIds and categoryNames are read as parallel arrays at the same position, so both
        // must hold an entry for every row of the list.
        String categoryId = categoryFragment. categoryIds[position];
        String categoryName = categoryFragment.categoryNames[position];
        Intent homeIntent = new Intent(categoryFragment. getActivity(),VideoStatusListActivity.class);
        homeIntent.putExtra("catid",categoryId);
        homeIntent.putExtra("catname",categoryName);
        categoryFragment. startActivityForResult(homeIntent,0);

        // Each tap replaces the fragment's previous InterstitialAd with a new one.
        categoryFragment.interstitialAd = new InterstitialAd(categoryFragment.getActivity());
        categoryFragment.interstitialAd.setAdUnitId(categoryFragment.getActivity().getResources().getString(R.string.admob_intersitials));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        categoryFragment.interstitialAd.loadAd(adRequest);

        // CategoryAdListener receives this listener, reaching the fragment through it.
        categoryFragment.interstitialAd.setAdListener(new CategoryAdListener(this));

    }
}
