/*
 * Robolectric tests of rules that need no server. They cover the FavouritesStore list,
 * VideoListAdapter's relative time text and lyric filter, and PlaySongActivity's static share
 * helpers, which are chosen by a share number. The methods are called directly with the
 * application context or a plain Activity, so no player screen is built.
 */
package geeta.apps.videostatusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesStoreIsNullUntilSavedKeepsCopiesAndRemovesOne() {
        FavouritesStore store = new FavouritesStore();
        // Before anything is saved, loading gives null, not an empty list.
        assertNull(store.loadFavourites(context));
        store.addFavourite(context, "1]A]u1");
        store.addFavourite(context, "2]B]u2");
        // Adding the same key again stores a second copy.
        store.addFavourite(context, "1]A]u1");
        assertEquals(Arrays.asList("1]A]u1", "2]B]u2", "1]A]u1"), store.loadFavourites(context));
        // Removing deletes only the first equal entry and leaves the later copy.
        store.removeFavourite(context, "1]A]u1");
        assertEquals(Arrays.asList("2]B]u2", "1]A]u1"), store.loadFavourites(context));
    }

    @Test
    public void timeAgoPicksTheLargestWholeUnit() {
        VideoListAdapter adapter = new VideoListAdapter(context, new ArrayList<String>(), null, "VIDEOLIST");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long second = 1000, minute = 60 * second, hour = 60 * minute, day = 24 * hour;
        // Each offset is subtracted from now and formatted into the adapter's input string. For
        // example, 61 minutes gives "An hour ago" and 30 hours gives "Yesterday". 365 days still
        // counts as 11 months, while 400 days counts as a year.
        long[] ago = {90 * second, 10 * minute, 61 * minute, 5 * hour, 30 * hour, 5 * day, 40 * day, 365 * day, 400 * day, 800 * day};
        String[] text = {"1 minute ago", "10 minutes ago", "An hour ago", "5 hours ago", "Yesterday", "5 days ago",
                "A month ago", "11 months ago", "A year ago", "2 years ago"};
        for (int i = 0; i < ago.length; i++) {
            assertEquals(text[i], adapter.getTimeAgo(format.format(new Date(System.currentTimeMillis() - ago[i]))));
        }
    }

    @Test
    public void filterMatchesLyricsIgnoringCaseAndEmptyRestoresAll() {
        // Rows are ']'-separated and the sixth field holds the lyrics. "Rain" matches row 1 and
        // row 2's "rain-free", ignoring case. Row 3's title Moon is not searched, so "moon"
        // matches nothing.
        ArrayList<String> rows = new ArrayList<>(Arrays.asList("1]Rain]u]0]d]Drops of RAIN", "2]Sun]u]0]d]sunny rain-free day",
                "3]Moon]u]0]d]silver night"));
        VideoListAdapter adapter = new VideoListAdapter(context, rows, null, "VIDEOLIST");
        adapter.filter("Rain");
        // getItem gives the title field of each matching row, in the original order.
        assertEquals(Arrays.asList("Rain", "Sun"), Arrays.asList(adapter.getItem(0), adapter.getItem(1)));
        assertEquals(2, adapter.getCount());
        adapter.filter("moon");
        assertEquals(0, adapter.getCount());
        // An empty query brings back all three rows.
        adapter.filter("");
        assertEquals(3, adapter.getCount());
    }

    @Test
    public void shareNumbersPickTheirTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Numbers 0, 6 and 7 need no other app, so they count as available even with nothing
        // installed.
        for (int number : new int[]{0, 6, 7}) {
            assertTrue(PlaySongActivity.isAppAvailable(activity, number));
        }
        String[] missing = {"WhatsApp", "Instagram", "Facebook", "Hike", "Facebook Messenger"};
        // Numbers 1 to 5 map to the listed apps in this order. Each absent app gives false and a
        // toast starting with "Install " and its name.
        for (int number = 1; number <= 5; number++) {
            assertFalse(PlaySongActivity.isAppAvailable(activity, number));
            assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Install " + missing[number - 1] + " "));
        }

        // Share number 0 opens the file under videosongsstatus in a video viewer.
        PlaySongActivity.shareVideo(activity, 0, "clip.mp4");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertTrue(view.getData().getPath().endsWith("/videosongsstatus/clip.mp4"));
        // Share number 6 wraps a send with no target package in a chooser.
        PlaySongActivity.shareVideo(activity, 6, "clip.mp4");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getPackage());
        // Share number 7 starts nothing.
        PlaySongActivity.shareVideo(activity, 7, "clip.mp4");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
