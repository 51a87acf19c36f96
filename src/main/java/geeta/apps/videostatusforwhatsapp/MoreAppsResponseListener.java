package geeta.apps.videostatusforwhatsapp;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Refills the three parallel lists from the response array.
 */
class MoreAppsResponseListener implements com.android.volley.Response.Listener<JSONArray> {
    final MoreAppsFragment aClass;

    MoreAppsResponseListener( MoreAppsFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onResponse(JSONArray response) {
        // Cleared and refilled in place, so all three keep one entry per app and stay the same
        // length.
        aClass.titles.clear();
        aClass.imageUrls.clear();
        aClass.pageUrls.clear();
        JSONObject obj;
        for (int i=0; i < response.length(); i++) {
            obj = response.optJSONObject(i);
            // optString gives an empty string for a missing key, so an incomplete entry still
            // keeps the lists aligned.
            aClass.titles.add(obj.optString("name"));
            aClass.imageUrls.add(obj.optString("imgurl"));
            aClass.pageUrls.add(obj.optString("pageurl"));

        }
        aClass.displayTitles = aClass.titles;
        aClass.displayImageUrls = aClass.imageUrls;
        aClass.displayPageUrls = aClass.pageUrls;
        aClass.adapter.notifyDataSetChanged();
        aClass.swipeRefresh.setRefreshing(false);
        aClass.messageView.setVisibility(View.GONE);
    }
}
