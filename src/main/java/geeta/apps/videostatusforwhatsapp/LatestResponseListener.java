/*
 * Turns the server's JSON reply into the fragment's status list. Each post becomes one string of
 * five ']'-joined fields: id, name, video base URL plus path, total downloads and edate. After
 * each fifth post, a second copy of that post is appended and its index is recorded in
 * adPositions, which the adapter was given. On success the spinner and loading text are hidden; on
 * a JSON error, handling passes to LatestErrorListener.
 */
package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LatestResponseListener implements com.android.volley.Response.Listener<String> {
    final LatestStatusFragment fragment;

    LatestResponseListener( LatestStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Both are cleared first, so each refresh starts from empty instead of appending to the
        // previous reply.
        fragment.statusList.clear();
        fragment.adPositions.clear();
        try {
            JSONObject obj = new JSONObject(response.toString());
            JSONArray jsonArray = obj.getJSONArray("posts");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jo = (JSONObject) jsonArray.get(i);
                fragment.statusList.add(jo.getString("statusid")+"]"+ jo.getString("statusname")+"]"+ AppController.getInstance().getVideoBaseUrl()+jo.getString("statusurl")+"]"+jo.getString("totaldownloads")+"]"+jo.getString("edate"));
                // every fifth entry (except the last) is repeated and its position remembered
                if((i+1)%5==0) {
                    // With 10 posts, i=4 adds a copy at index 5. At i=9 the post is the last one,
                    // so no copy is added. The list ends with 11 entries and adPositions holds
                    // {5}.
                    if(i<jsonArray.length()-1) {
                        fragment.statusList.add(jo.getString("statusid")+"]"+ jo.getString("statusname")+"]"+ AppController.getInstance().getVideoBaseUrl()+jo.getString("statusurl")+"]"+jo.getString("totaldownloads")+"]"+jo.getString("edate"));
                        fragment.adPositions.add(fragment.statusList.size() - 1);
                    }
                }


            }
            // The fragment's display references are pointed back at the freshly filled collections
            // before the adapter is notified.
            fragment.currentList = fragment.statusList;
            fragment.adPositionsCopy = fragment.adPositions;
            fragment.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // On a parse error, rows added so far stay, with the server message and the retry
            // button.
            Log.v("err:", e.getMessage());
            fragment.adapter.notifyDataSetChanged();
            new LatestErrorListener(fragment).onErrorResponse(new com.android.volley.ParseError(e));
            return;
        }
        fragment.swipeRefresh.setRefreshing(false);
        fragment.messageView.setVisibility(View.GONE);
    }
}
