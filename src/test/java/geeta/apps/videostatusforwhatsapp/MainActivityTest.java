/*
 * Robolectric tests of the main screen, run against a local StubServer that the Screen.Server rule
 * starts. Each test builds MainActivity and waits until its version check has filled
 * latestVersion. It then checks either the five tab titles or the update dialog that the server's
 * reported version leads to.
 */
package geeta.apps.videostatusforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Each test gets a new StubServer, so a latestVersion set in one test goes back to the data
     * file's value in the next.
     */
    @Rule
    public final Screen.Server server = new Screen.Server();


    /**
     * The server answers asynchronously, so the wait on latestVersion is needed; without it the
     * dialog checks could run before any reply arrives.
     */
    private MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.idleUntil(() -> activity.latestVersion != null);
        return activity;
    }

    @Test
    public void startsWithFiveTitledTabs() throws Exception {
        TabLayout tabs = start().findViewById(R.id.tabs);
        String[] titles = {"POPULAR", "VIDEO STATUS", "LATEST", "MY FAVOURITES", "MORE APPS"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
    }

    @Test
    public void newerServerVersionOffersUpdateOrCancel() throws Exception {
        // This is set before start() so the very first version reply already carries 1.1; the
        // field is volatile, so the server's thread sees the write.
        server.stub.latestVersion = "1.1";
        MainActivity activity = start();
        AlertDialog dialog = activity.updateDialog;
        assertTrue(dialog.isShowing());
        assertEquals("A New Update is Available",
                ((TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With a condition that is always true, idleUntil skips its loop and only drains the main
        // looper once, which runs the work the click posted.
        Screen.idleUntil(() -> true);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=geeta.apps.videostatusforwhatsapp", store.getDataString());

        // A second activity against the same server, which still answers 1.1, so the cancel button
        // can be checked on a fresh dialog.
        activity = start();
        activity.updateDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screen.idleUntil(() -> true);
        assertFalse(activity.updateDialog.isShowing());
        // Cancel only closes the dialog; no store page is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameServerVersionShowsNoDialog() throws Exception {
        MainActivity activity = start();
        // The server keeps the version from its data file unchanged, and the test expects it to
        // equal the app's own.
        assertEquals(activity.currentVersion, activity.latestVersion);
        assertNull(activity.updateDialog);
    }
}
