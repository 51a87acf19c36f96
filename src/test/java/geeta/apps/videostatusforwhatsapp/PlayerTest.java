/*
 * Robolectric tests of PlaySongActivity: playback controls, related videos, the like button and
 * its effect on the favourites tab, downloading, and the share buttons. Each test opens the player
 * with extras for one video and drives it through Robolectric shadows of the video view, seek bar,
 * package manager, download manager and toasts. The shadowed DownloadManager only records requests
 * and writes no file. Several tests therefore create the saved file themselves with savedCopy, so
 * the player's checks for an existing copy can find it.
 */
package geeta.apps.videostatusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Its last segment, sunrise.mp4, is the file name that savedCopy and the download destination
     * check expect.
     */
    private static final String URL = "http://127.0.0.1:8089/videos/daily/sunrise.mp4";
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final Screen.Server server = new Screen.Server();


    /**
     * Starts the player with the extras it reads: id, title, URL and the download count as text.
     * Clearing started activities drops anything launched during setup, so later
     * getNextStartedActivity calls see only what a click launched.
     */
    private PlaySongActivity open() {
        Intent intent = new Intent(app, PlaySongActivity.class).putExtra("songid", "1")
                .putExtra("songtitle", "Good Morning Sunrise").putExtra("songurl", URL).putExtra("songdownloads", "120");
        PlaySongActivity player = Robolectric.buildActivity(PlaySongActivity.class, intent).setup().get();
        shadowOf(player).clearNextStartedActivities();
        return player;
    }

    /**
     * Gives the resource id the drawable was created from, so the icon state can be compared with
     * R.drawable constants.
     */
    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Creates an empty file where the player looks for a saved copy, which is getAppDir plus the
     * URL's file name. The assert fails if the file is already there.
     */
    private static File savedCopy() throws Exception {
        File file = new File(PlaySongActivity.getAppDir(), "sunrise.mp4");
        assertTrue(file.createNewFile());
        return file;
    }

    private void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
            ResolveInfo resolve = new ResolveInfo();
            resolve.activityInfo = new ActivityInfo();
            resolve.activityInfo.packageName = name;
            resolve.activityInfo.name = name + ".Share";
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("video/*"), resolve);
        }
    }

    @Test
    public void playsWithSeekPauseAndRelatedVideos() throws Exception {
        PlaySongActivity player = open();
        assertEquals("Good Morning Sunrise", player.titleView.getText().toString());
        // A height above zero shows the title was laid out, not just set.
        assertTrue(player.titleView.getHeight() > 0);
        assertEquals("120 Downloads", player.downloadCountView.getText().toString());
        assertTrue(player.progressDialog.isShowing());
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(URL, video.getVideoURIString());

        // The shadow plays no real media, so the test sets a duration and fires the prepared
        // callback itself. After that the progress dialog is gone and the seek bar max must equal
        // 30000.
        video.setDuration(30000);
        video.getOnPreparedListener().onPrepared(null);
        assertFalse(player.progressDialog.isShowing());
        assertTrue(player.videoView.isPlaying());
        assertEquals(30000, player.seekBar.getMax());

        // fromUser is true, so the listener acts as if the user dragged the bar and seeks the
        // video to 5000 ms.
        shadowOf(player.seekBar).getOnSeekBarChangeListener().onProgressChanged(player.seekBar, 5000, true);
        assertEquals(5000, player.videoView.getCurrentPosition());
        player.playPauseButton.performClick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.ic_play, icon(player.playPauseButton));
        // This moves the position to 9000 without the player knowing. The test then expects resume
        // to return to 5000, the position at the pause, not to 9000.
        player.videoView.seekTo(9000);
        player.playPauseButton.performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(5000, player.videoView.getCurrentPosition());
        assertEquals(R.drawable.ic_pause, icon(player.playPauseButton));
        // Reaching the end switches the button back to the play icon.
        video.getOnCompletionListener().onCompletion(null);
        assertEquals(R.drawable.ic_play, icon(player.playPauseButton));

        // The related list is filled asynchronously from the server, so the test waits for the
        // adapter to be set.
        Screen.idleUntil(() -> player.recyclerView.getAdapter() != null);
        RecyclerView.Adapter related = player.recyclerView.getAdapter();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) player.recyclerView.getLayoutManager()).getOrientation());
        assertEquals(5, related.getItemCount());
        // The first card is built and bound directly, so its click handler exists without relying
        // on layout.
        RecyclerView.ViewHolder card = related.createViewHolder(player.recyclerView, 0);
        related.bindViewHolder(card, 0);
        card.itemView.performClick();
        // Opening a related video finishes this player and starts a new one with the second
        // video's extras.
        assertTrue(player.isFinishing());
        Intent next = shadowOf(player).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("songid"));
        assertEquals("Good Night Moon", next.getStringExtra("songtitle"));
        assertEquals("http://127.0.0.1:8089/videos/daily/moon.mp4", next.getStringExtra("songurl"));
    }

    @Test
    public void likeListsTheVideoInMyFavouritesAndUnlikeRemovesIt() throws Exception {
        // This MainActivity is not waited on for the version check; only its favourites tab, page
        // 3, is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(3);
        // Draining the looper lets the pager create the fragment for page 3.
        Screen.idleUntil(() -> true);
        FavouritesFragment favourites = ((MainPagerAdapter) pager.getAdapter()).favouritesFragment;
        assertEquals(main.getString(R.string.no_fav), favourites.messageView.getText().toString());
        assertEquals(0, favourites.listView.getCount());

        PlaySongActivity player = open();
        // The like button keeps its state in its tag, as the strings grey and red.
        assertEquals("grey", player.likeButton.getTag());
        player.likeButton.performClick();
        assertEquals("red", player.likeButton.getTag());
        assertEquals(R.drawable.ic_liked, icon(player.likeButton));
        assertEquals(app.getString(R.string.add_favr), ShadowToast.getTextOfLatestToast());
        // A favourite is stored as id, title and URL joined by ']', which gives 1]Good Morning
        // Sunrise] followed by the URL.
        String key = "1]Good Morning Sunrise]" + URL;
        assertEquals(Collections.singletonList(key), new FavouritesStore().loadFavourites(app));

        // onRefresh reloads the list from the store after the change.
        favourites.onRefresh();
        assertEquals(1, favourites.listView.getCount());
        assertEquals("Good Morning Sunrise", favourites.adapter.getItem(0));
        assertEquals(View.GONE, favourites.messageView.getVisibility());
        // A favourite row starts the player with the stored URL. The stored key holds no count,
        // and the test expects "0" downloads.
        favourites.listView.performItemClick(null, 0, 0);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(URL, play.getStringExtra("songurl"));
        assertEquals("0", play.getStringExtra("songdownloads"));

        // A freshly opened player reads the saved state, so the button starts red.
        player = open();
        assertEquals("red", player.likeButton.getTag());
        player.likeButton.performClick();
        assertEquals("grey", player.likeButton.getTag());
        assertEquals(R.drawable.ic_like, icon(player.likeButton));
        assertEquals(app.getString(R.string.remove_favr), ShadowToast.getTextOfLatestToast());
        favourites.onRefresh();
        assertEquals(0, favourites.listView.getCount());
        assertEquals(View.VISIBLE, favourites.messageView.getVisibility());
    }

    @Test
    public void downloadAsksPermissionThenSavesCountsAndOpensTheSavedCopy() throws Exception {
        PlaySongActivity player = open();
        // Setup may already have asked for permissions. Recording that request lets the next
        // assert show that the click made a new one.
        Object asked = shadowOf(player).getLastRequestedPermission();
        player.downloadButton.performClick();
        assertNotSame(asked, shadowOf(player).getLastRequestedPermission());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(player).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, no download is queued.
        assertEquals(0, downloads().getRequestCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        player.downloadButton.performClick();
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request request = downloads().getRequest(0);
        assertEquals(URL, shadowOf(request).getUri().toString());
        // The destination is the videosongsstatus folder, using the URL's file name.
        assertTrue(shadowOf(request).getDestination().getPath().endsWith("/videosongsstatus/sunrise.mp4"));
        // The count text becomes 121 only after asynchronous work, so the test waits for it before
        // checking.
        Screen.idleUntil(() -> "121 Downloads".equals(player.downloadCountView.getText().toString()));
        assertEquals("121 Downloads", player.downloadCountView.getText().toString());
        ArrayList<View> snackbar = new ArrayList<>();
        // The snackbar is found by its text anywhere in the window.
        player.getWindow().getDecorView().findViewsWithText(snackbar, "Good Morning Sunrise Download Started.", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, snackbar.size());

        // Sends the completion broadcast the way DownloadManager would. The player then toasts the
        // save folder and switches to the completed icon.
        player.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Screen.idleUntil(() -> true);
        assertEquals("Video Saved/videosongsstatus", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_download_complete, icon(player.downloadButton));

        // With a saved copy on disk, the download button opens it in a video viewer instead of
        // queuing a second request, which the count still being 1 confirms.
        File saved = savedCopy();
        player.downloadButton.performClick();
        Intent view = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        assertEquals(Uri.fromFile(saved), view.getData());
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void eachShareButtonSendsTheSavedCopyToItsApp() throws Exception {
        install("com.whatsapp", "com.instagram.android", "com.facebook.katana", "com.facebook.orca", "com.bsb.hike");
        PlaySongActivity player = open();
        File saved = savedCopy();
        // Pairs each button with the package its ACTION_SEND must target; the generic share button
        // targets none.
        Object[][] buttons = {{player.whatsAppStatusButton, "com.whatsapp"}, {player.whatsAppButton, "com.whatsapp"},
                {player.instagramButton, "com.instagram.android"}, {player.facebookButton, "com.facebook.katana"},
                {player.messengerButton, "com.facebook.orca"}, {player.hikeButton, "com.bsb.hike"},
                {player.shareStatusButton, null}};
        for (Object[] button : buttons) {
            ((View) button[0]).performClick();
            Intent sent = shadowOf(player).getNextStartedActivity();
            // Some buttons wrap the send intent in a chooser; unwrapping it lets one check cover
            // both cases.
            Intent share = Intent.ACTION_CHOOSER.equals(sent.getAction()) ? sent.getParcelableExtra(Intent.EXTRA_INTENT) : sent;
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(button[1], share.getPackage());
            assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        // Every button sent the file already on disk, so nothing was downloaded.
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void shareDownloadsFirstWhenNotSavedAndNeedsTheTargetApp() throws Exception {
        PlaySongActivity player = open();
        // Nothing is installed yet, so Instagram is refused with a toast and no activity starts.
        player.instagramButton.performClick();
        assertEquals("Install Instagram first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(player).getNextStartedActivity());

        install("com.whatsapp");
        // WhatsApp is installed but there is no saved copy, so the click queues a download and
        // shows the progress dialog.
        player.whatsAppButton.performClick();
        assertEquals(1, downloads().getRequestCount());
        assertTrue(player.progressDialog.isShowing());
        // The file is created before the completion broadcast, so the share that follows finds it.
        File saved = savedCopy();
        player.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Screen.idleUntil(() -> true);
        assertFalse(player.progressDialog.isShowing());
        // After completion the pending WhatsApp share is sent with the saved file.
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals("com.whatsapp", share.getPackage());
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
