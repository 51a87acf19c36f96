/*
 * Tab that lists the saved favourite video entries from FavouritesStore in a VideoListAdapter with
 * type "FAVOURITE". onCreate caches the host activity, and onCreateView wires the views, loads
 * once to build the adapter, then posts FavouritesRefreshRunnable so reloadFavourites runs after
 * layout. Pull-to-refresh and the retry button both call the same reloadFavourites. That method
 * reads storage again, checks connectivity and chooses among the empty message, the network
 * message and the list rows.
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
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class FavouritesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    FavouritesStore store;
    VideoListAdapter adapter;

    SwipeRefreshLayout refreshLayout;
    ListView listView;
    TextView messageView;
    Button retryButton;

    /**
     * Set in onCreate and passed to the store as the Context for reading SharedPreferences.
     */
    Activity activity;

    /**
     * Static, so every instance shares one field, and each load replaces it with a new list
     * instead of changing the old one.
     */
    public static ArrayList<String> favourites = new ArrayList<>();

    private int pendingIndex = 0;

    @Override
    public void onRefresh() {
        reloadFavourites();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_favourite, container, false);

        store = new FavouritesStore();

        refreshLayout = (SwipeRefreshLayout)rootView.findViewById(R.id.swipe_refresh_layout);
        listView = (ListView) rootView.findViewById(R.id.simpleListView);
        messageView = (TextView)rootView.findViewById(R.id.txtloadingmsg);
        retryButton = (Button) rootView.findViewById(R.id.btnrefresh);

        retryButton.setOnClickListener(new FavouritesRetryListener(this));

        // Needs the activity field set in onCreate(Bundle). It may be null here on first run with nothing
        // saved.
        favourites = store.loadFavourites(activity);

        // A null ad set makes every row a plain row, and "FAVOURITE" means rows show no relative
        // date; the adapter holds the favourites list object it is given here.
        adapter = new VideoListAdapter(getActivity(), favourites,null,"FAVOURITE");
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);

        // Posting defers the first load until the layout is attached, so the spinner that the
        // runnable switches on can be seen.
        refreshLayout.post(new FavouritesRefreshRunnable(this));

        listView.setOnItemClickListener(new FavouritesItemClickListener(this));

        return rootView;
    }

    /**
     * Because favourites was just replaced with a newly loaded list, the list handed to setItems
     * is never the adapter's own items list, which setItems requires.
     */
    final void reloadFavourites()
    {
        refreshLayout.setRefreshing(true);

        favourites = store.loadFavourites(activity);

        // Null means nothing has ever been saved; the adapter keeps whatever rows it already had.
        if(favourites == null)
        {
            messageView.setText(getActivity().getResources().getString(R.string.no_fav));
            messageView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
        }
        else {
            // An empty stored list is still pushed to the adapter, so the last removed favourite
            // disappears from the screen.
            if (favourites.size() == 0) {
                adapter.setItems(favourites);
                messageView.setText(getActivity().getResources().getString(R.string.no_fav));
                messageView.setVisibility(View.VISIBLE);
            } else {
                if (favourites != null) {
                    // Rows are refreshed only with a connection; the message view ends hidden and
                    // the retry button gone.
                    if (isNetworkAvailable()) {
                        retryButton.setVisibility(View.GONE);
                        messageView.setVisibility(View.VISIBLE);
                        adapter.setItems(favourites);
                        messageView.setVisibility(View.GONE);

                    } else {

                        // Offline, the adapter keeps its previous rows while the network message
                        // and retry button are shown.
                        messageView.setText(getActivity().getResources().getString(R.string.networkmsg));
                        messageView.setVisibility(View.VISIBLE);
                        retryButton.setVisibility(View.VISIBLE);

                    }

                }

            }
            // Both non-null branches stop the spinner here; the null branch stops it itself.
            refreshLayout.setRefreshing(false);
        }
    }

    private boolean isNetworkAvailable() {
        Context context = getActivity();
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline; the fragment must be attached for getActivity to give a context.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Runs before onCreateView, which reads the activity field for the first load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activity = getActivity();
    }
}
