/*
 * Shows a grid of other apps loaded from a JSON array on the server; each app has a title, an
 * image URL and a page URL. MoreAppsResponseListener fills three parallel lists index by index.
 * They reach MoreAppsAdapter through the display references, and MoreAppsItemClickListener reads
 * pageUrls by grid position. onCreate stores the activity before onCreateView builds the adapter.
 * Loading follows the same steps as the latest-status screen: a connectivity check, then a queued
 * Volley request, with the spinner and the message view switched to match.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

public class MoreAppsFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener{

    // Log tag
    public static final String TAG = AppController.class.getSimpleName();

    /**
     * Assigned in onCreate(Bundle); onCreateView hands it to the adapter.
     */
    Activity activity;
    GridView gridView;
    MoreAppsAdapter adapter;
    /**
     * The tag under which AppController queues this screen's request.
     */
    String requestTag = "json_array_req";
    /**
     * Index i of titles, pageUrls and imageUrls describes the same app, so the three lists must
     * stay the same length and order.
     */
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> pageUrls = new ArrayList<String>();
    ArrayList<String> imageUrls = new ArrayList<String>();
    ArrayList<String> displayTitles = new ArrayList<String>();
    ArrayList<String> displayPageUrls = new ArrayList<String>();
    ArrayList<String> displayImageUrls = new ArrayList<String>();
    String url;
    SwipeRefreshLayout swipeRefresh;
    TextView messageView;
    Button refreshButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.moreapps_layout, container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        messageView = (TextView) rootView.findViewById(R.id.txtloadingmsg);
        refreshButton = (Button) rootView.findViewById(R.id.btnrefresh);

        refreshButton.setOnClickListener(new MoreAppsRefreshClickListener(this));

        titles = new ArrayList<String>();
        pageUrls = new ArrayList<String>();
        imageUrls = new ArrayList<String>();
        // The adapter is built from these aliases. The response listener refills the same list
        // objects in place and then notifies the adapter.
        displayTitles = titles;
        displayImageUrls = imageUrls;
        displayPageUrls = pageUrls;
        // activity was set in onCreate, which the fragment lifecycle runs before onCreateView.
        adapter = new MoreAppsAdapter(activity, displayTitles, displayImageUrls, displayPageUrls);
        gridView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.post(new MoreAppsRefreshRunnable(this));

        gridView.setOnItemClickListener(new MoreAppsItemClickListener(this));

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();

    }
    @Override
    public void onRefresh() {
        loadApps();
    }
    final void loadApps(){
        swipeRefresh.setRefreshing(true);
        messageView.setVisibility(View.GONE);
        messageView.setText(getActivity().getResources().getString(R.string.loadingmoreapps));
        if(isNetworkAvailable()){
            refreshButton.setVisibility(View.GONE);
            // The loading text appears only when the grid is still empty; a refresh of a filled
            // grid shows just the spinner.
            if (titles.size()==0){
                messageView.setVisibility(View.VISIBLE);
            }


            // The request is a JsonArrayRequest, so the reply must be a top-level JSON array;
            // failures go to ServerErrorListener.
            url = (AppController.getInstance().getBaseUrl() + "data.json");
            // making fresh request and getting json
            com.android.volley.toolbox.JsonArrayRequest jsonReq = new com.android.volley.toolbox.JsonArrayRequest(url,
                    new MoreAppsResponseListener(this), new ServerErrorListener(this));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonReq, requestTag);
        }else{
            // When offline, the network message and the retry button are shown and the spinner is
            // stopped; no request is queued.
            messageView.setText(getActivity().getResources().getString(R.string.networkmsg));
            messageView.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, hence the null check
        // before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

}
