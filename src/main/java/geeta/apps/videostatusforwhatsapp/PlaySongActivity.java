/*
 * Plays one video streamed from the URL given in the launching Intent, with play/pause, a seek
 * bar, a like toggle kept through FavouritesStore, a download into a "videosongsstatus" folder on
 * external storage, and sharing of the downloaded file. onCreate reads the songid, songtitle,
 * songurl and songdownloads extras, builds likeKey, picks the like and download icons, and then
 * hands every view event to a separate listener class that receives this activity. The static
 * helpers turn a button number from 0 to 6 into a share action on the file getAppDir()/fileName,
 * and isAppAvailable checks the same numbers beforehand. downloadReceiver is registered in
 * onCreate and unregistered in onDestroy, so the two calls must stay paired. Related videos and
 * the download-count update go through AppController's shared Volley queue, each under its own
 * tag.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The player: plays songurl with play/pause and the seek bar, likes it, downloads it, shares it,
 * and lists related videos.
 */
public class PlaySongActivity extends android.support.v7.app.AppCompatActivity {
    // Share message ending with this app's Play Store link
    public static final String SHARE_TEXT = "Download Videos for WhatsApp status\nhttps://play.google.com/store/apps/details?id="
            + IdDecoder.decode(IdPartOne.value + IdPartTwo.value + IdPartThree.value);
    /**
     * Takes AppController's simple name rather than this class's, so log lines using this tag read
     * as AppController.
     */
    public static final String TAG = AppController.class.getSimpleName();
    DownloadManager downloadManager;
    /**
     * Starts at 1 and changes only in onCreate, which reads the saved-state key "position" when a
     * Bundle is present.
     */
    int position = 1;
    String songId;
    String songTitle;
    String songUrl;
    String fileName;
    ProgressDialog progressDialog;
    RecyclerView recyclerView;
    /**
     * Both server requests share this field and each overwrites it just before building its
     * request, so it only ever holds the most recent URL.
     */
    String requestUrl;
    /**
     * Separate tags keep the download-count request and the related-videos request apart in the
     * shared queue.
     */
    String updateRequestTag = "videoupdate_req";
    String relatedRequestTag = "relatedvideo_req";
    RelatedVideosAdapter recyclerAdapter;
    ArrayList<String> relatedVideos;
    int downloadCount;
    TextView downloadCountView;
    // used for favourites
    String likeKey;
    /**
     * Replaced by whatever the store loads on each isLiked call, so its contents are only current
     * right after that call.
     */
    ArrayList<String> likedKeys = new ArrayList<>();
    FavouritesStore likeStore;
    VideoView videoView;
    SeekBar seekBar;
    int shareTarget;
    // Banner Ad
    AdView bannerAd;
    AdRequest adRequest;

    // Intersitial Ad
    InterstitialAd interstitialAd;
    ImageView playPauseButton;
    ImageView downloadButton;
    ImageView shareStatusButton, whatsAppStatusButton;
    ImageView whatsAppButton;
    ImageView instagramButton;
    ImageView facebookButton;
    ImageView hikeButton;
    ImageView messengerButton;
    ImageView likeButton;
    TextView titleView;

    /**
     * The runnable and the receiver are built with this activity, so they can reach its fields.
     * The receiver only gets broadcasts between registration in onCreate and unregistration in
     * onDestroy.
     */
    Runnable positionUpdater = new ProgressUpdater(this);
    BroadcastReceiver downloadReceiver = new DownloadCompleteReceiver(this);

    public static void shareVideo(Activity activity, int buttonNo, String filename) {
        Log.d("myReceiver", "shareFileCalled");

        File mediaFile = getShareFile(filename);

        // The scan is started and not awaited. It lets the media store learn about the file that
        // another app is about to receive.
        scanMedia(activity, mediaFile);
        Uri fileUri = Uri.fromFile(mediaFile);

        // The ActivityNotFoundException catch turns a device with no video player into a toast
        // instead of a crash.
        if (buttonNo == 0) {
            Intent intent = new Intent(Intent.ACTION_VIEW, fileUri);
            intent.setDataAndType(fileUri, "video/mp4");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Not any app found that handle Video", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 6) {
            Intent shareIntent;
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(shareIntent, "Choose one..."));
        } else if (buttonNo == 1) {
            Intent shareIntent;
            shareIntent = new Intent(Intent.ACTION_SEND);
            // setPackage limits resolution to this one package, so when it is missing
            // startActivity throws ActivityNotFoundException and the catch below shows the install
            // toast.
            shareIntent.setPackage("com.whatsapp");
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
            shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            // setFlags replaces all flags with NEW_TASK, so the read-permission grant has to be
            // added after it. Swapping these two lines would drop the grant.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 2) {
            Intent shareIntent;
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.setType("video/*");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Download Videos for WhatsApp status");
            shareIntent.putExtra(Intent.EXTRA_TEXT, SHARE_TEXT);
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                activity.startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "Install Instagram first", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 3) {
            shareToFacebook(activity, fileUri, "Download Videos for WhatsApp status", SHARE_TEXT);
        } else if (buttonNo == 4) {
            shareToHike(activity, fileUri, "Download Videos for WhatsApp status", SHARE_TEXT);
        } else if (buttonNo == 5) {
            shareToMessenger(activity, fileUri, "Download Videos for WhatsApp status", SHARE_TEXT);
        }
    }

    private static void shareToFacebook(Activity activity, Uri uri, String subject, String extraText) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        String appPackage1 = "com.facebook.katana";

        boolean isAppInstalled1 = isPackageInstalled(activity, appPackage1);
        if (isAppInstalled1) {
            PackageManager packManager = activity.getPackageManager();
            Intent findIntent = new Intent(Intent.ACTION_SEND);
            findIntent.setType("video/*");

            // Flags 0 leave out MATCH_DEFAULT_ONLY, so activities that lack the default category
            // are listed too.
            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(findIntent, 0);
            for (int i = 0; i < resolvedInfoList.size(); i++) {
                ResolveInfo resolveInfo = resolvedInfoList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);

                // contains rather than equals, so any package whose name includes the target
                // string also matches.
                if (packageName.contains("com.facebook.katana")) {
                    Intent intent = new Intent();
                    // An explicit ComponentName sends the intent to that exact activity and not to
                    // whatever else resolves the action.
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, extraText);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    // createChooser needs one main target, so the first collected intent is
                    // removed to become it. The rest go into EXTRA_INITIAL_INTENTS, which takes a
                    // Parcelable array, hence the toArray with a Parcelable[].
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else
            Toast.makeText(activity, "Install Facebook First", Toast.LENGTH_SHORT).show();

    }

    /**
     * Passing null MIME types lets the scanner infer the type from the file extension.
     * MediaScanListener receives the result.
     */
    public static void scanMedia(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                null, new MediaScanListener());
    }

    /**
     * Mirrors shareVideo's numbering: 1 to 5 each check the same package that shareVideo targets
     * for that number, show an install toast and return false when it is missing. 0, 6 and any
     * other number return true, since those need no specific app.
     */
    public static boolean isAppAvailable(Activity activity, int buttonNo) {
        boolean isAvailable = true;
        if (buttonNo == 1) {
            if (!isPackageInstalled(activity, "com.whatsapp")) {
                isAvailable = false;
                Toast.makeText(activity, "Install WhatsApp first", Toast.LENGTH_SHORT).show();
            }

        } else if (buttonNo == 2) {
            if (!isPackageInstalled(activity, "com.instagram.android")) {
                isAvailable = false;
                Toast.makeText(activity, "Install Instagram first", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 3) {
            if (!isPackageInstalled(activity, "com.facebook.katana")) {
                isAvailable = false;
                Toast.makeText(activity, "Install Facebook first", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 5) {
            if (!isPackageInstalled(activity, "com.facebook.orca")) {
                isAvailable = false;
                Toast.makeText(activity, "Install Facebook Messenger first", Toast.LENGTH_SHORT).show();
            }
        } else if (buttonNo == 4) {
            if (!isPackageInstalled(activity, "com.bsb.hike")) {
                isAvailable = false;
                Toast.makeText(activity, "Install Hike First", Toast.LENGTH_SHORT).show();

            }
        }
        return isAvailable;
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, so that exception is the
     * "not installed" signal and leads to false.
     */
    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            PackageManager pm = context.getPackageManager();
            pm.getPackageInfo(packagename, 0);

            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same search-and-chooser procedure as the Facebook helper, applied to its own package string
     * and its own install toast.
     */
    private static void shareToHike(Activity activity, Uri uri, String subject, String extraText) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        String appPackage = "com.bsb.hike";
        boolean isAppInstalled = isPackageInstalled(activity, appPackage);
        if (isAppInstalled) {
            PackageManager packManager = activity.getPackageManager();
            Intent findIntent = new Intent(Intent.ACTION_SEND);
            findIntent.setType("video/*");

            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(findIntent, 0);
            for (int i = 0; i < resolvedInfoList.size(); i++) {
                ResolveInfo resolveInfo = resolvedInfoList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);

                if (packageName.contains("com.bsb.hike")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, extraText);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);
                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else
            Toast.makeText(activity, "Install Hike First", Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns null when the app folder cannot be created. A non-null result need not exist on disk
     * yet.
     */
    public static File getShareFile(String fileName) {
        File appDir = getAppDir();

        if (appDir != null) {
            return new File(appDir, fileName);
        }
        return null;
    }

    /**
     * Same search-and-chooser procedure as the other two helpers, applied to the package string
     * below. Only the else branch here uses braces.
     */
    private static void shareToMessenger(Activity activity, Uri uri, String subject, String extraText) {
        List<Intent> targetedShareIntents = new ArrayList<>();
        String appPackage1 = "com.facebook.orca";
        boolean isAppInstalled1 = isPackageInstalled(activity, appPackage1);
        if (isAppInstalled1) {
            PackageManager packManager = activity.getPackageManager();
            Intent findIntent = new Intent(Intent.ACTION_SEND);
            findIntent.setType("video/*");

            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(findIntent, 0);
            for (int i = 0; i < resolvedInfoList.size(); i++) {
                ResolveInfo resolveInfo = resolvedInfoList.get(i);
                String packageName = resolveInfo.activityInfo.packageName;
                Log.i("Package Name", packageName);

                if (packageName.contains("com.facebook.orca")) {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("video/*");
                    intent.putExtra(Intent.EXTRA_TEXT, extraText);
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setPackage(packageName);

                    targetedShareIntents.add(intent);
                }
                if (targetedShareIntents.isEmpty()) {
                    System.out.println("Do not Have Intent");
                } else {
                    System.out.println("Have Intent");
                    Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), "Choose app to share");
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                    activity.startActivity(chooserIntent);
                }
            }
        } else {
            Toast.makeText(activity, "Install Facebook Messenger First", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds external storage + separator + "videosongsstatus", creates it with mkdirs when
     * missing, and returns null only when that creation fails.
     */
    public static File getAppDir() {
        File appDir = new File(Environment.getExternalStorageDirectory() + File.separator + "videosongsstatus");

        // A missing path is also not a directory, so this branch runs exactly when nothing exists
        // at the path.
        if (!appDir.exists() && !appDir.isDirectory()) {
            if (appDir.mkdirs()) {
                Log.i("CreateDir", "App dir created");
            } else {
                Log.w("CreateDir", "Unable to create app dir!");
                appDir = null;
            }
        } else {
            Log.i("CreateDir", "App dir already exists");
        }

        return appDir;
    }

    /**
     * Asks for videos related to songId. RelatedVideosListener handles the reply, and
     * ServerErrorLogger handles failures.
     */
    final void loadRelatedVideos() {
        // songId is appended to the query without URL encoding, so it has to be a plain token such
        // as a number.
        requestUrl = AppController.getInstance().getBaseUrl() + "relatedvideostatuslist.php?statusid=" + songId;
        com.android.volley.toolbox.StringRequest strReq = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET,
                requestUrl, new RelatedVideosListener(this),
                new ServerErrorLogger(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, relatedRequestTag);
    }

    /**
     * Takes the file name from the URL's last segment and enqueues a system download into the app
     * folder. Then, whatever the enqueue outcome, it loads a fresh interstitial ad and sends the
     * download-count update to the server. A failed enqueue therefore still shows the ad and still
     * counts the download.
     */
    public void downloadVideo(String path) {
        File file = new File(Environment.getExternalStorageDirectory() + "/videosongsstatus");
        if (!file.exists()) {
            file.mkdirs();
        }

        String url = path;
        String[] sArray = path.split("/");
        int len = sArray.length;
        fileName = sArray[len - 1];
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request req = new DownloadManager.Request(uri);
            // OR-ing the two flags allows both Wi-Fi and mobile data, while
            // setAllowedOverRoaming(false) still blocks roaming.
            req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false)
                    .setTitle(songTitle)
                    .setDescription("Downloading...")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationUri(Uri.fromFile(new File(file, fileName)));

            // The returned download id is not kept. Completion is reported through the
            // ACTION_DOWNLOAD_COMPLETE broadcast to downloadReceiver.
            downloadManager.enqueue(req);
        } catch (IllegalStateException | NullPointerException e) {
            // On these exceptions the user sees a toast and the method goes on to the ad and the
            // count request.
            Toast.makeText(getApplicationContext(), "Try again later.", Toast.LENGTH_SHORT).show();
        }

        // Each download builds a new interstitial and replaces the previous one.
        // DownloadAdListener receives its events together with this activity.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getApplicationContext().getResources().getString(R.string.admob_intersitials));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new DownloadAdListener(this));

        //Incrementing download count
        requestUrl = AppController.getInstance().getBaseUrl() + "updatevideostatusdownloads.php?statusid=" + songId;
        // DownloadCountListener handles the server reply and DownloadErrorLogger handles failures.
        // As in the related-videos request, songId is sent unencoded.
        com.android.volley.toolbox.StringRequest strReq = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.GET,
                requestUrl, new DownloadCountListener(this),
                new DownloadErrorLogger(this));

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(strReq, updateRequestTag);
    }

    public boolean isLiked(String likeKey) {
        boolean isLiked = false;
        likedKeys = likeStore.loadFavourites(this);
        if (likeKey != null & likedKeys != null) {
            for (String str : likedKeys) {
                if (str.equals(likeKey)) {
                    isLiked = true;
                    break;
                }
            }
        }
        return isLiked;
    }

    // code for activity

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved position is read before super.onCreate. Bundle.getInt returns 0 when the key
        // is absent.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("position");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playsong_layout);
        // Every new instance starts with shareTarget at 0.
        shareTarget = 0;
        // this is for RecyclerView
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        // The horizontal orientation shows related videos as a sideways strip.
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        relatedVideos = new ArrayList<>();

        // header Adview
        bannerAd = (AdView) findViewById(R.id.adBanner1);
        adRequest = new AdRequest.Builder().build();
        bannerAd.loadAd(adRequest);

        // Request code 0 is the one onRequestPermissionsResult checks. The request is
        // asynchronous, so onCreate goes on without waiting for the answer.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Registered on each create. It must be matched by the unregisterReceiver in onDestroy, or
        // the receiver leaks.
        registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Buffering...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        // Shown at once and made cancelable, so the user can dismiss it with back while the stream
        // buffers.
        progressDialog.show();

        downloadCountView = (TextView) findViewById(R.id.txtdwcount);

        videoView = (VideoView) findViewById(R.id.myVideo);
        seekBar = (SeekBar) findViewById(R.id.seekBar);

        playPauseButton = (ImageView) findViewById(R.id.playpauseImageView);
        downloadButton = (ImageView) findViewById(R.id.dwImageView);

        //Favourite Song works
        likeButton = (ImageView) findViewById(R.id.likeImageView);

        whatsAppStatusButton = (ImageView) findViewById(R.id.imgbtnwhstatus);
        whatsAppButton = (ImageView) findViewById(R.id.imgbtnwh);
        instagramButton = (ImageView) findViewById(R.id.imgbtninsta);
        facebookButton = (ImageView) findViewById(R.id.imgbtnfb);
        messengerButton = (ImageView) findViewById(R.id.imgbtnmessenger);
        hikeButton = (ImageView) findViewById(R.id.imgbtnhike);
        shareStatusButton = (ImageView) findViewById(R.id.imgbtnsharestatus);

        titleView = (TextView) findViewById(R.id.titleTextView);
        likeStore = new FavouritesStore();

        seekBar.setPadding(0, 0, 0, 0);
        Intent intent = getIntent();
        songId = intent.getStringExtra("songid");
        songTitle = intent.getStringExtra("songtitle"); //taking song name
        songUrl = intent.getStringExtra("songurl"); // taking song url
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a decimal
        // string, so every caller must pass songdownloads, e.g. "42".
        downloadCount = Integer.parseInt(intent.getStringExtra("songdownloads"));

        titleView.setText(songTitle);

        // A count of 0 leaves the view with the text set in the layout.
        if (downloadCount != 0) {
            downloadCountView.setText(downloadCount + " Downloads");
        }

        likeKey = songId + "]" + songTitle + "]" + songUrl;

        if (isLiked(likeKey)) {
            likeButton.setImageResource(R.drawable.ic_liked);
            // The tag records which icon is showing ("red" for liked, "grey" otherwise), so state
            // can be read from the view without another store lookup.
            likeButton.setTag("red");
        } else {
            likeButton.setImageResource(R.drawable.ic_like);
            likeButton.setTag("grey");
        }

        String url = songUrl;
        String[] sArray = url.split("/");
        int len = sArray.length;
        // The same last-segment rule as downloadVideo, so this existence check looks at exactly
        // the path a download writes to.
        fileName = sArray[len - 1];
        String filePath = Environment.getExternalStorageDirectory() + "/videosongsstatus/" + fileName;
        File songFile = new File(filePath);
        if (songFile.exists()) {
            downloadButton.setImageResource(R.drawable.ic_download_complete);
        } else {
            downloadButton.setImageResource(R.drawable.ic_download_1);
        }

        // A bad URI is only logged. The view then has no source, and playback does not start.
        try {
            Uri uri = Uri.parse(songUrl);
            videoView.setVideoURI(uri);
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }

        videoView.requestFocus();

        // The listeners are attached after the URI is set. Each one receives this activity and
        // works on its fields such as videoView and seekBar.
        videoView.setOnPreparedListener(new SongPreparedListener(this));

        videoView.setOnCompletionListener(new PlaybackCompletionListener(this));

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        playPauseButton.setOnClickListener(new PlayPauseListener(this));

        // For Download

        downloadButton.setOnClickListener(new FileOpenOrDownloadListener(this));

        likeButton.setOnClickListener(new FavouriteClickListener(this));
        whatsAppStatusButton.setOnClickListener(new WhatsAppStatusShareListener(this));
        whatsAppButton.setOnClickListener(new WhatsAppShareListener(this));
        instagramButton.setOnClickListener(new InstagramShareListener(this));
        facebookButton.setOnClickListener(new FacebookShareListener(this));
        messengerButton.setOnClickListener(new MessengerShareListener(this));
        hikeButton.setOnClickListener(new HikeShareListener(this));
        shareStatusButton.setOnClickListener(new AnyAppShareListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a running stream when the activity goes away. A paused video is not stopped here.
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        // Pairs with the registration in onCreate.
        unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 0:
                // Granting needs no action here. Only a refusal produces a toast, since downloads
                // write to external storage.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    Toast.makeText(getApplicationContext(), "Give permission to app to download videos.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
