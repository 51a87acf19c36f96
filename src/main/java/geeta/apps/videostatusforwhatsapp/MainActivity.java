/*
 * Builds the launcher screen and, in the same onCreate, sends a GET for the server's app version.
 * The tabs and toolbar are wired first. The version reply or an error then arrives asynchronously
 * at UpdateCheckListener or UpdateErrorListener, which both receive this activity.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/**
 * The launcher: five tabs from MainPagerAdapter under the toolbar, and a check of the server's
 * latest version against this app's version name, which UpdateCheckListener answers.
 */
public class MainActivity extends AppCompatActivity {
    public static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Stays null when the package lookup fails.
     */
    String currentVersion;
    String latestVersion;
    AlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), this));
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(viewPager);

        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "No version name: " + e.getMessage());
        }
        StringRequest versionRequest = new StringRequest(Request.Method.GET, AppController.getInstance().getBaseUrl() + "appversion.php",
                new UpdateCheckListener(this), new UpdateErrorListener(this));
        // The version_req tag lets the queued request be found or cancelled by tag.
        AppController.getInstance().addToRequestQueue(versionRequest, "version_req");
    }
}
