/*
 * Refills the fragment's three parallel lists from the JSON array reply, one entry per element. It
 * then re-points the display references, refreshes the grid and hides the spinner and loading
 * text.
 */
package geeta.apps.videostatusforwhatsapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAppsResponseListener implements com.android.volley.Response.Listener<JSONArray> {
    final MoreAppsFragment fragment;

    MoreAppsResponseListener( MoreAppsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONArray response) {
        // All three lists are cleared together, so their indices stay aligned after a refresh.
        fragment.titles.clear();
        fragment.imageUrls.clear();
        fragment.pageUrls.clear();
        JSONObject obj;
        for (int i=0; i < response.length(); i++) {
            obj = response.optJSONObject(i);
            // optString does not throw for a missing key, so each element adds exactly one value
            // to every list and the three stay aligned.
            fragment.titles.add(obj.optString("name"));
            fragment.imageUrls.add(obj.optString("imgurl"));
            fragment.pageUrls.add(obj.optString("pageurl"));

        }
        fragment.displayTitles = fragment.titles;
        fragment.displayImageUrls = fragment.imageUrls;
        fragment.displayPageUrls = fragment.pageUrls;
        fragment.adapter.notifyDataSetChanged();
        fragment.swipeRefresh.setRefreshing(false);
        fragment.messageView.setVisibility(View.GONE);
    }
}
