/*
 * Filters VideoStatusListActivity's song list as the search text changes. Submit returns false, so
 * the SearchView handles it in its default way.
 */
package geeta.apps.videostatusforwhatsapp;

import android.support.v7.widget.SearchView;
import android.text.TextUtils;

class SearchQueryListener implements SearchView.OnQueryTextListener {

    final VideoStatusListActivity activity;

    SearchQueryListener(VideoStatusListActivity videoStatusListActivity) {
        this.activity = videoStatusListActivity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // TextUtils.isEmpty treats null and "" alike, so a cleared box filters with "" and also
        // clears the ListView's own text filter.
        if (TextUtils.isEmpty(newText)) {
            activity.songAdapter.filter("");
            activity.listView.clearTextFilter();

        } else {
            activity.songAdapter.filter(newText);
        }
        // Returning true marks the change as handled.
        return true;
    }
}
