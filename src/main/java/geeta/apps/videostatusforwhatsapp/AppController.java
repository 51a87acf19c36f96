/*
 * Keeps a process-wide pointer to the Application and a lazily built Volley queue that every
 * network call in the app goes through.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: one Volley request queue for every screen, and the server's addresses, read
 * from the base_url and video_base_url settings.
 */
public class AppController extends Application {

    private static AppController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this has run, so it must not be called before the
        // Application is created.
        instance = this;
    }

    public static synchronized AppController getInstance() {
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        // The queue is built on the first request from the application context, so it is not tied
        // to any activity's lifetime.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        requestQueue.add(request);
    }

    public String getBaseUrl() {
        return getString(R.string.base_url);
    }

    public String getVideoBaseUrl() {
        return getString(R.string.video_base_url);
    }
}
