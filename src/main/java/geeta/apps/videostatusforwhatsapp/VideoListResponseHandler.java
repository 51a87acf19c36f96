/*
 * Volley success callback that rebuilds VideoStatusListActivity's static song cache from a "posts"
 * JSON reply. Each post becomes one "]"-joined string of id, title, base URL plus statusurl,
 * download count, date and lyrics, and readers split it and index fields 0 to 5. After every fifth
 * post except the last, the same entry is added again and its index is put in songSet, which
 * VideoListAdapter draws as an ad row. On success the adapter's full list is refreshed and the
 * loading text hidden. On a JSON error the partial list is kept and the error handler runs.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class VideoListResponseHandler implements com.android.volley.Response.Listener<String> {

    final VideoStatusListActivity activity;

    VideoListResponseHandler(VideoStatusListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Both are cleared before parsing, so after a failure they hold only the entries added
        // before the error.
        VideoStatusListActivity.cachedSongs.clear();
        activity.songSet.clear();

        try {

            JSONObject obj = new JSONObject(response.toString());
            JSONArray actors = obj.getJSONArray("posts");
            //Looping through the array elements

            for(int i = 0; i < actors.length(); i++){
                // A missing key makes getString throw JSONException, which ends the loop at that
                // post.
                JSONObject ac = (JSONObject) actors.get(i);
                VideoStatusListActivity.cachedSongs.add(ac.getString("statusid") + "]" + ac.getString("statusname") + "]" + AppController.getInstance().getVideoBaseUrl() + ac.getString("statusurl") + "]" + ac.getString("totaldownloads") + "]" + ac.getString("edate") + "]" + ac.getString("statuslyrics"));
                // every fifth entry is added twice and the position of the copy is remembered
                if( (i+1) % 5 == 0 && i < actors.length()-1){

                    // The second condition skips the copy after the last post, so 10 posts give
                    // one copy and not two.
                    VideoStatusListActivity.cachedSongs.add(ac.getString("statusid") + "]" + ac.getString("statusname") + "]" + AppController.getInstance().getVideoBaseUrl() + ac.getString("statusurl") + "]" + ac.getString("totaldownloads") + "]" + ac.getString("edate") + "]" + ac.getString("statuslyrics"));
                    // Example with 12 posts: the copies land at indexes 5 and 11, so songSet is
                    // {5, 11} and the list holds 14 entries.
                    activity.songSet.add(VideoStatusListActivity.cachedSongs.size() - 1);
                }
            }
            // songList, cachedSongs and pendingSongSet with songSet become the same objects, so a
            // later clear of cachedSongs or songSet also empties the other name.
            VideoStatusListActivity.songList = VideoStatusListActivity.cachedSongs;
            activity.pendingSongSet = activity.songSet;
            // setAllItems copies the entries into the adapter's search list, so the filter sees
            // the new data.
            activity.songAdapter.setAllItems(VideoStatusListActivity.songList);
        } catch (JSONException e) {
            Log.v("err:", e.getMessage());
            // The list shows what was parsed, with the server message and the retry button.
            activity.songAdapter.setAllItems(VideoStatusListActivity.songList);
            new VideoListErrorHandler(activity).onErrorResponse(new com.android.volley.ParseError(e));
            return;
        }

        // Reached only after a full parse; the error path returns before this point.
        activity.refreshLayout.setRefreshing(false);
        activity.loadingText.setVisibility(View.GONE);

    }
}
