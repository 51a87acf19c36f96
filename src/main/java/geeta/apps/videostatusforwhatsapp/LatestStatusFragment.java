/*
 * Shows the latest video statuses in a swipe-to-refresh list. onCreateView binds the views and
 * gives VideoListAdapter the list and the ad-position set. It then posts LatestRefreshRunnable, so
 * the first load starts straight away; a swipe, the retry button and that runnable all call
 * loadStatuses. loadStatuses checks connectivity and queues a Volley GET. The reply is handled by
 * LatestResponseListener or LatestErrorListener, and both read and write this fragment's fields
 * directly.
 */
package geeta.apps.videostatusforwhatsapp;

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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

public class LatestStatusFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener{

    // Log tag
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * This field is static, so it is shared by every instance. onCreateView replaces it with a new
     * list each time the view is built. Each entry holds ']'-joined fields.
     */
    public static ArrayList<String> statusList = new ArrayList<String>();
    public static ArrayList<String> currentList = new ArrayList<String>();
    ListView listView;
    VideoListAdapter adapter;
    String requestTag = "latestlist_req";
    String url;
    SwipeRefreshLayout swipeRefresh;
    TextView messageView;
    Button refreshButton;
    private int counter = 0;
    /**
     * A raw TreeSet of boxed int indices into statusList that mark the repeated entries; they are
     * kept in ascending order.
     */
    TreeSet adPositions = new TreeSet();
    TreeSet adPositionsCopy = new TreeSet();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) rootView.findViewById(R.id.simpleListView);
        messageView = (TextView) rootView.findViewById(R.id.txtloadingmsg);
        refreshButton = (Button) rootView.findViewById(R.id.btnrefresh);

        refreshButton.setOnClickListener(new LatestRefreshClickListener(this));

        // Each view gets a fresh list. currentList and adPositionsCopy alias the working
        // collections, so the adapter is built on the same objects that the response listener
        // refills.
        statusList = new ArrayList<String>();
        currentList = statusList;
        adPositionsCopy = adPositions;
        adapter = new VideoListAdapter(getActivity(),currentList,adPositionsCopy,"LATESTLIST");
        listView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.post(new LatestRefreshRunnable(this));

        listView.setOnItemClickListener(new LatestItemClickListener(this));

        return rootView;
    }

    @Override
    public void onRefresh() {
        loadStatuses();
    }
    final void loadStatuses(){
        swipeRefresh.setRefreshing(true);
        messageView.setVisibility(View.GONE);
        messageView.setText(getActivity().getResources().getString(R.string.loading));
        if(isNetworkAvailable()){
            refreshButton.setVisibility(View.GONE);
            // The loading text appears only when nothing is listed yet; a refresh of a filled list
            // shows just the spinner.
            if (statusList.size()==0){
                messageView.setVisibility(View.VISIBLE);
            }


            url = (AppController.getInstance().getBaseUrl()+"latestvideostatuslist.php");
            // making fresh request and getting json

            com.android.volley.toolbox.StringRequest stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET, url,new LatestResponseListener(this),new LatestErrorListener(this));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(stringRequest,requestTag);
        }else{
            // When offline, the network message and the retry button are shown and the spinner is
            // stopped; no request is made.
            messageView.setText(getActivity().getResources().getString(R.string.networkmsg));
            messageView.setVisibility(View.VISIBLE);
            refreshButton.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, so that check comes
        // before isConnected.
        return networkInfo != null && networkInfo.isConnected();
    }

}
