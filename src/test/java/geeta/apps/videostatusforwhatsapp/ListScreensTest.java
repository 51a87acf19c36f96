/*
 * Robolectric screen tests for the list tabs and the category list, run against a local stub
 * server held by the Screen.Server rule. Each test opens MainActivity on one tab through openTab
 * and waits with Screen.idleUntil for the reply to fill the adapter. It then checks the rows,
 * their order, where the ads sit and the intent a tap starts. Most tests end by feeding MALFORMED
 * straight into the screen's response handler to check the error state.
 */
package geeta.apps.videostatusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Expected prefix of every song URL, as in VIDEOS + sad/promise.mp4 below.
     */
    private static final String VIDEOS = "http://127.0.0.1:8089/videos/";
    /**
     * A single post with only statusid, so a handler reading any other field with getString hits a
     * JSONException.
     */
    private static final String MALFORMED = "{\"posts\":[{\"statusid\":\"1\"}]}";
    @Rule
    public final Screen.Server server = new Screen.Server();
    private MainActivity activity;


    /**
     * Builds a fresh MainActivity on each call and stores it in activity for nextStarted. It
     * switches the pager and lets Screen.idleUntil run once with an already-true condition before
     * returning the adapter.
     */
    private MainPagerAdapter openTab(int position) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        Screen.idleUntil(() -> true);
        return (MainPagerAdapter) pager.getAdapter();
    }

    /**
     * Returns the next intent the shadowed MainActivity started; each call takes one intent off
     * the queue.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** After a reply with a post that lacks its fields, the list shows no rows and offers the retry button. */
    private static void assertMalformedReplyOffersRetry(ListView list, TextView message, View retry) throws Exception {
        Screen.idleUntil(() -> true);
        assertEquals(0, list.getCount());
        assertEquals(message.getContext().getString(R.string.serverErrorMsg), message.getText().toString());
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
    }

    @Test
    public void popularListsByDownloadsWithAnAdRowAfterEveryFifthAndOpensThePlayer() throws Exception {
        PopularVideosFragment popular = openTab(0).popularFragment;
        Screen.idleUntil(() -> popular.adapter.getCount() > 0);
        // Fourteen rows: songs at 0 to 4, an ad at 5, songs at 6 to 10, an ad at 11, songs at 12
        // and 13.
        assertEquals(14, popular.adapter.getCount());
        assertEquals("Forever Yours", popular.adapter.getItem(0));
        assertEquals("Sunday Calm", popular.adapter.getItem(13));
        for (int i = 1; i < 14; i++) {
            // Field 3 of each entry is the download count, which must never rise further down the
            // list.
            int previous = Integer.parseInt(popular.songEntries.get(i - 1).split("]")[3]);
            assertTrue(previous >= Integer.parseInt(popular.songEntries.get(i).split("]")[3]));
            boolean adRow = i == 5 || i == 11;
            assertEquals(adRow, popular.adapter.getView(i, null, popular.songList) instanceof AdView);
        }
        assertEquals(View.GONE, popular.emptyMessageView.getVisibility());

        // Position 6 is the first song after the ad at 5; it must carry id 9 and 95 downloads.
        popular.songList.performItemClick(null, 6, 0);
        Intent play = nextStarted();
        assertEquals(PlaySongActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("9", play.getStringExtra("songid"));
        assertEquals("Broken Promise", play.getStringExtra("songtitle"));
        assertEquals(VIDEOS + "sad/promise.mp4", play.getStringExtra("songurl"));
        assertEquals("95", play.getStringExtra("songdownloads"));

        // The handler is built directly over the same fragment, so no network call is involved.
        new PostsResponseHandler(popular).onResponse(MALFORMED);
        assertMalformedReplyOffersRetry(popular.songList, popular.emptyMessageView, popular.retryButton);
    }

    @Test
    public void latestListsNewestFirst() throws Exception {
        LatestStatusFragment latest = openTab(2).latestFragment;
        Screen.idleUntil(() -> latest.adapter.getCount() > 0);
        assertEquals(14, latest.adapter.getCount());
        assertEquals("First Sight", latest.adapter.getItem(0));
        for (int i = 1; i < 14; i++) {
            // Field 4 is compared as text in descending order, so the stored format must make text
            // order match newest first.
            assertTrue(latest.statusList.get(i - 1).split("]")[4].compareTo(latest.statusList.get(i).split("]")[4]) >= 0);
        }
        latest.listView.performItemClick(null, 0, 0);
        assertEquals("8", nextStarted().getStringExtra("songid"));

        new LatestResponseListener(latest).onResponse(MALFORMED);
        assertMalformedReplyOffersRetry(latest.listView, latest.messageView, latest.refreshButton);
    }

    @Test
    public void categoryTileOpensItsListWithTimeAgoAndLyricsSearch() throws Exception {
        CategoryFragment categories = openTab(1).videoFragment;
        // Ten tiles; tapping index 1 must open category 3, Old Video Songs.
        assertEquals(10, categories.gridView.getCount());
        categories.gridView.performItemClick(null, 1, 0);
        Intent open = nextStarted();
        assertEquals("3", open.getStringExtra("catid"));
        assertEquals("Old Video Songs", open.getStringExtra("catname"));

        VideoStatusListActivity list = Robolectric.buildActivity(VideoStatusListActivity.class,
                open.putExtra("catid", "0").putExtra("catname", "Daily Special Video")).setup().get();
        assertEquals("Daily Special Video", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        Screen.idleUntil(() -> list.songAdapter.getCount() > 0);
        // A positive height shows the list was laid out rather than left collapsed.
        assertTrue(list.listView.getHeight() > 0);
        assertEquals(7, list.listView.getCount());
        View row = list.songAdapter.getView(0, null, list.listView);
        String date = VideoStatusListActivity.cachedSongs.get(0).split("]")[4];
        // Field 4 is the date that getTimeAgo turns into the duration text; the pattern allows
        // forms such as 3 days ago, A minute ago or Yesterday.
        assertEquals(list.songAdapter.getTimeAgo(date), ((TextView) row.findViewById(R.id.txtduration)).getText().toString());
        assertTrue(list.songAdapter.getTimeAgo(date).matches("\\d+ \\w+ ago|A \\w+ ago|An hour ago|Yesterday"));

        SearchView search = (SearchView) ((Toolbar) list.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // COFFEE must leave one row, Sunday Calm with id 6, whose title lacks the word, so
        // matching goes beyond the title; an empty query brings back all seven.
        search.setQuery("COFFEE", false);
        assertEquals(1, list.listView.getCount());
        assertEquals("Sunday Calm", list.songAdapter.getItem(0));
        list.listView.performItemClick(null, 0, 0);
        assertEquals("6", shadowOf(list).getNextStartedActivity().getStringExtra("songid"));
        search.setQuery("", false);
        assertEquals(7, list.listView.getCount());

        new VideoListResponseHandler(list).onResponse(MALFORMED);
        assertMalformedReplyOffersRetry(list.listView, list.loadingText, list.retryButton);
    }

    @Test
    public void moreAppsListsTheAppsAndOpensTheirPage() throws Exception {
        MoreAppsFragment apps = openTab(4).moreAppsFragment;
        Screen.idleUntil(() -> apps.adapter.getCount() > 0);
        // Three apps; index 1 must show Ringtone Maker and open its market page.
        assertEquals(3, apps.gridView.getCount());
        View cell = apps.adapter.getView(1, null, apps.gridView);
        assertEquals("Ringtone Maker", ((TextView) cell.findViewById(R.id.grid_text)).getText().toString());
        apps.gridView.performItemClick(null, 1, 0);
        Intent page = nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("market://details?id=example.ringtone.maker", page.getDataString());
    }

    @Test
    public void offlineOrServerDownShowsMessageAndRetryFillsTheList() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network puts the screen in its offline state, which must show
        // networkmsg and the retry button.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PopularVideosFragment popular = openTab(0).popularFragment;
        // Waits for the version reply, then sleeps 300 ms and idles again so later work can run
        // before the assertions.
        Screen.idleUntil(() -> activity.latestVersion != null);
        Thread.sleep(300);
        Screen.idleUntil(() -> true);
        assertEquals(activity.getString(R.string.networkmsg), popular.emptyMessageView.getText().toString());
        assertEquals(View.VISIBLE, popular.retryButton.getVisibility());
        assertEquals(0, popular.adapter.getCount());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back but the stub stopped, a retry must end on the server error
        // message.
        server.stub.stop();
        popular.retryButton.performClick();
        Screen.idleUntil(() -> popular.retryButton.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.serverErrorMsg), popular.emptyMessageView.getText().toString());
        assertEquals(0, popular.adapter.getCount());

        // A new stub on the same port brings the server back; the retry button must hide at once,
        // before the reply fills the list.
        server.stub = new StubServer(Screen.serverPort());
        popular.retryButton.performClick();
        assertEquals(View.GONE, popular.retryButton.getVisibility());
        Screen.idleUntil(() -> popular.adapter.getCount() > 0);
        assertEquals(14, popular.adapter.getCount());
        assertEquals(View.GONE, popular.emptyMessageView.getVisibility());
    }
}
