/*
 * ListView adapter for video entries stored as "]"-joined strings of id, title, URL, downloads and
 * date, with lyrics as a sixth field in search lists. Rows whose position is in adPositions become
 * banner ad rows. Other rows show the title and a thumbnail found by changing .mp4 to .png, and
 * for the VIDEOLIST type only a relative time from field 4. items is what the list shows, while
 * allItems is a separate full copy that filter searches and setAllItems replaces.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TreeSet;

public class VideoListAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor stores the caller's list object, not a copy, so clearing it in filter or
     * setItems also changes the caller's list.
     */
    ArrayList<String> items = new ArrayList<String>();

    AdView adView;
    String videoUrl ;
    String thumbUrl;
    /**
     * Integer row positions that show an ad; a null set means there are no ad rows.
     */
    private TreeSet adPositions = new TreeSet();

    private LayoutInflater inflater;
    /**
     * Parses in the device's default time zone.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Scratch state that getView and getTimeAgo overwrite on each call.
     */
    Date parsedDate;
    Date now;
    String timeAgo ;
    String dateText;
    String listType;

    /**
     * Copied once at construction, so it does not follow later changes to the caller's list.
     */
    public ArrayList<String> allItems;

    public VideoListAdapter(Context context,
                              ArrayList<String> data,TreeSet adPositions,String name) {
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);
        this.items = data;
        this.adPositions = adPositions;
        this.allItems = new ArrayList<String>();
        if(data != null)
        this.allItems.addAll(data);
        this.listType = name;
    }

    /**
     * A null items list counts as 0 rows.
     */
    public int getCount() {

        int count = 0;

        if (items != null) {
            count = items.size();
        }
        return count;

    }

    /**
     * Returns the title string, field 1, not the whole entry.
     */
    public Object getItem(int position) {
        return getTitle(position);
    }

    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Each row can either be a regular list item or a special one with an ad
        return 2;
    }

    /**
     * contains boxes the position to an Integer, so the set must hold Integer values, as the
     * response handlers add.
     */
    @Override
    public int getItemViewType(int position) {
        // If the item position is in the adPositions list, get the special ad item layout
        return adPositions != null && adPositions.contains(position) ? 1 : 0;
    }

    public View getView(int position, View convertView,
                        ViewGroup parent) {
        switch (getItemViewType(position)) {
            case 0:

                // A new view is inflated for every row and convertView is ignored, so an ad row's
                // view never comes back as a video row.
                convertView = inflater.inflate(R.layout.activity_listview, null);

                TextView songName = (TextView) convertView.findViewById(R.id.txtname);
                TextView songDuration = (TextView) convertView.findViewById(R.id.txtduration);
                ImageView thumbnail = (ImageView) convertView.findViewById(R.id.imageView);


                // Field 2 is the full video URL; thumbnails are assumed to sit next to the video
                // with a .png extension.
                if (items.get(position)!=null) {

                    songName.setText(getTitle(position));
                    videoUrl = items.get(position).split("]")[2];
                    thumbUrl = videoUrl.replace(".mp4", ".png");
                    com.squareup.picasso.Picasso.with(context).load(thumbUrl).placeholder(R.drawable.videothumb).fit().into(thumbnail);
                    // Only VIDEOLIST rows get a relative date from field 4; other types keep the
                    // layout's default text.
                    if (listType == "VIDEOLIST" || listType.equals("VIDEOLIST")) {
                        dateText = items.get(position).split("]")[4];
                        songDuration.setText(getTimeAgo(dateText));
                    }
                }

                break;
            case 1:
                // Every time an ad row is drawn, a new ad request is sent.
                convertView =  inflater.inflate(R.layout.admob_listitem, null);
                adView = (AdView)  convertView.findViewById(R.id.adView);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                break;

        }
        return  convertView;
    }


    /**
     * Throws ArrayIndexOutOfBoundsException if the entry has no "]" separator.
     */
    public String getTitle(int position) {
        return items.get(position).split("]")[1];
    }

    /**
     * Case-insensitive substring match on field 5, the lyrics, so every entry in allItems must
     * have six fields. Example: "love" keeps an entry whose lyrics contain "Love Me". An empty
     * query restores the full list.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // items is emptied first and rebuilt from allItems, so allItems must not be the same
        // object as items.
        items.clear();

        if (charText.length() == 0) {

            items.addAll(allItems);

        } else {

            for (String item : allItems) {

                if (item.split("]")[5].toLowerCase(Locale.getDefault()).contains(charText)) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();

    }



    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time into relative text, using the largest unit that is at
     * least 1.
     * When no unit is, it gives "Just now".
     */
    public String getTimeAgo(String dateString) {

        try {
            parsedDate = dateFormat.parse(dateString);

        } catch (ParseException e) { }

        // Example: a difference of 90,000,000 ms gives 90000 seconds, 1500 minutes, 25 hours and 1
        // day, so the result is "Yesterday".
        now = new Date();

        long diff = now.getTime() - parsedDate.getTime();

        long seconds = diff / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        // A month counts as 31 days and a year as 12 such months, or 372 days; 40 days gives "A
        // month ago", and 400 days gives 12 months and so "A year ago".
        long months = days / 31;
        long years = months / 12;

        if (years > 0) {
            if (years == 1) {
                timeAgo = "A year ago";
            } else {
                timeAgo = years + " years ago";
            }

        } else if (months > 0) {
            if (months == 1) {
                timeAgo = "A month ago";
            } else {
                timeAgo = months + " months ago";

            }
        } else if (days > 0) {

            if (days == 1) {
                timeAgo = "Yesterday";
            } else {
                timeAgo = days + " days ago";
            }

        } else if (hours > 0) {

            if (hours == 1) {
                timeAgo = "An hour ago";
            } else {
                timeAgo = hours + " hours ago";
            }

        } else if (minutes > 0) {

            if (minutes == 1) {
                timeAgo = "1 minute ago";
            } else {
                timeAgo = minutes + " minutes ago";
            }


        } else if (seconds > 0) {
            if (seconds == 1) {
                timeAgo = "1 second ago";
            } else {
                timeAgo = seconds + " seconds ago";
            }

        } else {
            // Under a second ago, or a date ahead of this device's clock.
            timeAgo = "Just now";
        }

        return timeAgo;
    }

    /**
     * items is not touched, so the rows change here only if items is the same list object as the
     * argument, or on the next filter call.
     */
    public void setAllItems(ArrayList<String> items) {
        if(items != null) {
            // A null argument keeps the old copy but still notifies.
            allItems.clear();
            allItems.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * The argument must not be the same list object as this.items, or clear() empties both before
     * the copy.
     * An adapter made with a null list gets a list of its own here.
     */
    public void setItems(ArrayList<String> items) {
        // A null argument changes nothing but still notifies.
        if(items != null) {
            if (this.items == null) this.items = new ArrayList<String>();
            this.items.clear();
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

}
