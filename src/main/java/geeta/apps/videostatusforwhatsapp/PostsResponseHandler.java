package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the fragment's shared song list from a "posts" response. Each entry joins id, name, URL
 * (the statusurl value prefixed with AppController.getInstance().getVideoBaseUrl()), download count and date with "]", so
 * fields are read back by index 0 to 4.
 */
class PostsResponseHandler implements com.android.volley.Response.Listener<String> {

    final PopularVideosFragment fragment;

    PostsResponseHandler(PopularVideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Both lists are cleared before parsing, so a response that fails part way leaves only the
        // entries added before the failure.
        PopularVideosFragment.songEntries.clear();
        fragment.adPositions.clear();


        try {

            JSONObject obj = new JSONObject(response.toString());
            JSONArray actors = obj.getJSONArray("posts");
            //Looping through the array elements

            for(int i = 0; i < actors.length(); i++){
                JSONObject ac = (JSONObject) actors.get(i);
                PopularVideosFragment.songEntries.add(ac.getString("statusid") + "]" + ac.getString("statusname") + "]" + AppController.getInstance().getVideoBaseUrl() + ac.getString("statusurl") + "]" + ac.getString("totaldownloads") + "]" + ac.getString("edate"));
                // every fifth entry is added twice and the position of the copy is remembered
                if( (i+1) % 5 == 0 && i < actors.length()-1){

                    PopularVideosFragment.songEntries.add(ac.getString("statusid") + "]" + ac.getString("statusname") + "]" + AppController.getInstance().getVideoBaseUrl() + ac.getString("statusurl") + "]" + ac.getString("totaldownloads") + "]" + ac.getString("edate"));
                    // Records the index of the copy. For example, 12 posts give 14 entries with
                    // copies at 5 and 11. The last post is never copied.
                    fragment.adPositions.add(PopularVideosFragment.songEntries.size() - 1);
                }
            }
            // These assign the same list objects, not copies, so the next clear() also empties the
            // view lists.
            PopularVideosFragment.songEntriesView = PopularVideosFragment.songEntries;
            fragment.adPositionsView = fragment.adPositions;
            fragment.adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.v("err:", e.getMessage());
            // The list shows what was parsed, with the server message and the retry button.
            fragment.adapter.notifyDataSetChanged();
            new ErrorResponseHandler(fragment).onErrorResponse(new com.android.volley.ParseError(e));
            return;
        }

        fragment.swipeRefresh.setRefreshing(false);
        fragment.emptyMessageView.setVisibility(View.GONE);

    }
}
