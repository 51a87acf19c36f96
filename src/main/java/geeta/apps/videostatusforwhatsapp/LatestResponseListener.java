package geeta.apps.videostatusforwhatsapp;

import android.util.Log;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rebuilds statusList and adPositions from the server's "posts" array.
 */
class LatestResponseListener implements com.android.volley.Response.Listener<String> {
    final LatestStatusFragment aClass;

    LatestResponseListener( LatestStatusFragment aClass) {
        this.aClass = aClass;
    }

    @Override
    public void onResponse(String response) {
        // Cleared and refilled in place, keeping the same objects that onCreateView passed to the
        // adapter.
        aClass.statusList.clear();
        aClass.adPositions.clear();
        try {
            JSONObject obj = new JSONObject(response.toString());
            JSONArray jsonArray = obj.getJSONArray("posts");
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jo = (JSONObject) jsonArray.get(i);
                aClass.statusList.add(jo.getString("statusid").toString()+"]"+ jo.getString("statusname").toString()+"]"+ AppController.getInstance().getVideoBaseUrl()+jo.getString("statusurl").toString()+"]"+jo.getString("totaldownloads").toString()+"]"+jo.getString("edate").toString());
                // every fifth entry (except the last) is repeated and its position remembered
                if((i+1)%5==0) {
                    // With 12 posts, i=4 is repeated at index 5 and i=9 at index 11, giving 14
                    // rows and positions {5, 11}. With 10 posts, i=9 is last, so only {5}.
                    if(i<jsonArray.length()-1) {
                        aClass.statusList.add(jo.getString("statusid").toString()+"]"+ jo.getString("statusname").toString()+"]"+ AppController.getInstance().getVideoBaseUrl()+jo.getString("statusurl").toString()+"]"+jo.getString("totaldownloads").toString()+"]"+jo.getString("edate").toString());
                        aClass.adPositions.add(aClass.statusList.size() - 1);
                    }
                }


            }
            aClass.currentList = aClass.statusList;
            aClass.adPositionsCopy = aClass.adPositions;
            aClass.adapter.notifyDataSetChanged();

        } catch (JSONException e) {
            // On a parse error, rows added so far stay, with the server message and the retry
            // button.
            Log.v("err:", e.getMessage());
            aClass.adapter.notifyDataSetChanged();
            new LatestErrorListener(aClass).onErrorResponse(new com.android.volley.ParseError(e));
            return;
        }
        aClass.swipeRefresh.setRefreshing(false);
        aClass.messageView.setVisibility(View.GONE);
    }
}
