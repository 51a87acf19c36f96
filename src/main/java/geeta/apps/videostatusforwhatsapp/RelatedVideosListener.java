/*
 * Parses the related-videos reply into the activity's relatedVideos list of ]-joined strings. When
 * that yields rows and the RecyclerView exists, it installs a fresh RelatedVideosAdapter over the
 * list. As a Volley success callback it runs on the main thread, so it can touch views directly.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response.Listener;

class RelatedVideosListener implements Listener<String> {

    final PlaySongActivity activity;


    RelatedVideosListener(PlaySongActivity a) {
        activity = a;
    }

    // This listener is called when related videos data is loaded from server.
    @Override
    public void onResponse(String response) {
        // Cleared first so a reload replaces the entries rather than appending to them.
        activity.relatedVideos.clear();
        try {
            // The reply must be a JSON object with a posts array; a missing key or field throws
            // JSONException and lands in the catch.
            JSONObject jObject = new JSONObject(response.toString());
            JSONArray jArray = jObject.getJSONArray("posts");

            for (int i = 0; i < jArray.length(); i++) {
                JSONObject row = (JSONObject) jArray.get(i);
                // Entry format is id]name]full url]downloads, e.g. 12]Song]<base>clip.mp4]40;
                // fields must not contain ']' since readers split on it.
                activity. relatedVideos.add(
                        row.getString("statusid").toString()+']'+
                            row.getString("statusname").toString()+']'+
                            AppController.getInstance().getVideoBaseUrl()+row.getString("statusurl").toString()+']'+
                            row.getString("totaldownloads").toString()
                );
            }

            boolean valid =  true;
            // With posts as [] the size is 0, so valid turns false.
            valid = valid & (activity.relatedVideos.size()>0);
            valid = valid & (activity.recyclerView!=null);
            // The adapter is replaced only when there are rows and the view exists; otherwise the
            // previous adapter stays.
            if (valid ) {
                // The new adapter is built over the same relatedVideos list the loop just filled.
                activity.recyclerAdapter = new RelatedVideosAdapter(activity,activity.relatedVideos);
                activity.recyclerView.setAdapter(activity.recyclerAdapter);
            }

        } catch (JSONException ex) {
            // A malformed response is logged, and a related row already shown is emptied with the list.
            Log.v("err:",ex.getMessage());
            // The null check covers a failure before any adapter was ever installed.
            if (activity.recyclerAdapter != null) activity.recyclerAdapter.notifyDataSetChanged();
        }
    }
}
