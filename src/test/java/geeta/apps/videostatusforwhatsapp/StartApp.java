/*
 * A runnable demo rather than a check. It starts MainActivity with the server rule, prints every
 * tab title, waits for the popular tab to fill or show its retry button, and prints each row.
 * Nothing is asserted, so it passes whatever the screen shows.
 */
package geeta.apps.videostatusforwhatsapp;

import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): launches MainActivity against the stand-in server and prints what the
 * screen shows. Surefire runs it only when named: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Rule
    public final Screen.Server server = new Screen.Server();

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainPagerAdapter tabs = (MainPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter();
        for (int i = 0; i < tabs.getCount(); i++) {
            System.out.println("Tab " + (i + 1) + ": " + tabs.getPageTitle(i));
        }
        PopularVideosFragment popular = tabs.popularFragment;
        // Either outcome ends the wait, so an unreachable server still prints something instead of
        // running up to the full limit.
        Screen.idleUntil(() -> popular.adapter.getCount() > 0 || popular.retryButton.getVisibility() == View.VISIBLE);
        System.out.println("POPULAR:");
        for (int i = 0; i < popular.adapter.getCount(); i++) {
            // View type 1 is printed as an ad row. Other rows take the title from the adapter and
            // the download count from field 3 of the ']'-separated entry.
            System.out.println(popular.adapter.getItemViewType(i) == 1 ? "  [ad]"
                    : "  " + popular.adapter.getTitle(i) + " (" + popular.songEntries.get(i).split("]")[3] + " downloads)");
        }
        // Printed only when the fragment has made its empty message visible.
        if (popular.emptyMessageView.getVisibility() == View.VISIBLE) {
            System.out.println("  " + popular.emptyMessageView.getText());
        }
    }
}
