/*
 * Shows the list of popular videos fetched from the server. onCreateView wires the views, binds a
 * VideoListAdapter to the songEntries list and posts a RefreshRunnable for the first load;
 * swipe-down and the retry button call loadPopularVideos again. Each load either sends a Volley
 * GET whose reply goes to PostsResponseHandler or ErrorResponseHandler, or, with no network, shows
 * a message and the retry button and stops the spinner. Tapping a row opens the player through
 * SongClickListener.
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

public class PopularVideosFragment extends Fragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The log tag is taken from AppController's class name, not from this class.
     */
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * songEntries is static, so its contents are shared across instances of this fragment;
     * onCreateView replaces it with a fresh list each time the view is built.
     */
    public static ArrayList<String> songEntries = new ArrayList<String>();
    public static ArrayList<String> songEntriesView = new ArrayList<String>();
    String requestTag = "popularlist_req";
    String requestUrl;
    ListView songList;
    Button retryButton;
    VideoListAdapter adapter;
    TextView emptyMessageView;
    private int currentPage = 0;
    TreeSet adPositions = new TreeSet();
    TreeSet adPositionsView = new TreeSet();
    SwipeRefreshLayout swipeRefresh;


    // Method to load posts from server.
    final void loadPopularVideos() {
        swipeRefresh.setRefreshing(true);
        emptyMessageView.setVisibility(View.GONE);
        emptyMessageView.setText(getActivity().getResources().getString(R.string.loading));
        if (isNetworkAvailable()) {
            retryButton.setVisibility(View.GONE);
            // The loading text is shown only while the list is still empty, so refreshing a filled
            // list shows just the swipe spinner.
            if (songEntries.size() == 0) {
                emptyMessageView.setVisibility(View.VISIBLE);
            }
            requestUrl = AppController.getInstance().getBaseUrl() + "popularvideostatuslist.php";

            // Making a GET request to url and getting response.
            com.android.volley.toolbox.StringRequest req = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET,requestUrl, new PostsResponseHandler(this), new ErrorResponseHandler(this));

            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(req, requestTag);
        } else {
            // Network not available.
            emptyMessageView.setText(getActivity().getResources().getString(R.string.networkmsg));
            emptyMessageView.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            swipeRefresh.setRefreshing(false);
        }
    }

    // Method checks network is available or not
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check before
        // isConnected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        /**
         * Inflating the layout for this fragment
         */
        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // Initializing UI
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        songList = (ListView) view.findViewById(R.id.simpleListView);
        emptyMessageView = (TextView) view.findViewById(R.id.txtloadingmsg);
        retryButton = (Button) view.findViewById(R.id.btnrefresh);

        // Retry button is clicked
        retryButton.setOnClickListener(new RetryClickListener(this));

        // Initializing data set.
        songEntries = new ArrayList<String>();
        // songEntriesView is the very same list object as songEntries, not a copy, and
        // adPositionsView is likewise the same set as adPositions.
        songEntriesView = songEntries;
        adPositionsView = adPositions;
        adapter = new VideoListAdapter(getActivity(), songEntriesView, adPositionsView, "POPULARLIST");

        // Setting adapter to listView.
        songList.setAdapter(adapter);

        // Setting listener for loading on swipe down.
        swipeRefresh.setOnRefreshListener(this);
        // Posting defers the first load until the layout's message queue runs it, after
        // onCreateView has returned the view.
        swipeRefresh.post(new RefreshRunnable(this));

        songList.setOnItemClickListener(new SongClickListener(this));

        return view;
    }



    @Override
    public void onRefresh() {
        loadPopularVideos();
    }
}
