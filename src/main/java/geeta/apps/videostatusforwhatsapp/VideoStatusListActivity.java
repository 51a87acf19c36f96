/*
 * Shows the videos of one category, fetched from the server with the id passed in the catid extra,
 * inside a pull-to-refresh layout, with search from the action bar. onCreate resets the shared
 * song list, binds VideoListAdapter to it, and posts a runnable that starts the first load.
 * loadSongs checks connectivity first and then queues a Volley GET, whose reply and errors go to
 * VideoListResponseHandler and VideoListErrorHandler. Swipe refresh and the retry button both lead
 * back into the same load.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.TreeSet;

public class VideoStatusListActivity extends android.support.v7.app.AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String TAG = AppController.class.getSimpleName();
    /**
     * Static, so shared by every instance of this activity. onCreate replaces it with a new empty
     * list, and each new screen starts empty.
     */
    public static ArrayList<String> cachedSongs = new ArrayList<>();
    public static ArrayList<String> songList = new ArrayList<>();
    VideoListAdapter songAdapter;
    SwipeRefreshLayout refreshLayout;
    TextView loadingText;
    String listUrl;
    String categoryId;
    String categoryName;
    String requestTag = "songlist_req";
    private int state = 0;
    ListView listView;
    Button retryButton;
    /**
     * Raw TreeSet. onCreate points pendingSongSet at this same set, so both names refer to one
     * object.
     */
    TreeSet songSet = new TreeSet<>();
    TreeSet pendingSongSet = new TreeSet<>();

    /**
     * Turns the spinner on and resets the message to the loading text. When offline, it shows the
     * network message and the retry button and stops the spinner. When online, it hides retry,
     * shows the loading text only while no songs are cached, and queues the request under
     * requestTag.
     */
    final void loadSongs() {
        refreshLayout.setRefreshing(true);
        loadingText.setVisibility(View.GONE);
        loadingText.setText(getApplicationContext().getResources().getString(R.string.loading));

        if (!isOnline()) {
            loadingText.setText(getApplicationContext().getResources().getString(R.string.networkmsg));
            loadingText.setVisibility(View.VISIBLE);
            retryButton.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        } else {
            retryButton.setVisibility(View.GONE);
            if (cachedSongs.size() == 0) {
                loadingText.setVisibility(View.VISIBLE);
            }
            // categoryId is appended unencoded, so a null extra becomes the literal "null" in the
            // query.
            listUrl = AppController.getInstance().getBaseUrl() + "whatsupvideostatuslist.php?catid=" + categoryId;
            com.android.volley.toolbox.StringRequest strReq = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET,
                    listUrl, new VideoListResponseHandler(this),
                    new VideoListErrorHandler(this));

            AppController.getInstance().addToRequestQueue(strReq, requestTag);
        }
    }

    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which counts as offline.
        return netInfo != null && netInfo.isConnected();
    }

    @Override
    public void onRefresh() {
        loadSongs();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.songlist_layout);
        AdView adView = (AdView) findViewById(R.id.adBanner);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        categoryId = intent.getStringExtra("catid");
        categoryName = intent.getStringExtra("catname");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(categoryName);
        setSupportActionBar(toolbar);

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) findViewById(R.id.simpleListView);


        loadingText = (TextView) findViewById(R.id.txtloadingmsg);
        retryButton = (Button) findViewById(R.id.btnrefresh);
        retryButton.setOnClickListener(new VideoListRetryClickListener(this));

        // Aliasing makes songList and cachedSongs the same list, so anything the handlers add to
        // one is what the adapter shows.
        cachedSongs = new ArrayList<>();
        songList = cachedSongs;
        pendingSongSet = songSet;
        songAdapter = new VideoListAdapter(this, songList, pendingSongSet, "VIDEOLIST");
        listView.setAdapter(songAdapter);

        refreshLayout.setOnRefreshListener(this);
        // post defers the start until after onCreate returns, when the refresh layout is attached.
        refreshLayout.post(new VideoListRefreshRunnable(this));

        listView.setOnItemClickListener(new VideoItemClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);

        // Retrieve the SearchView and listen for query text
        final SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // SearchQueryListener receives each query change together with this activity.
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        return true;
    }


}
