/*
 * Feeds the more-apps grid. getCount follows titles, while each cell reads the same index from
 * titles and imageUrls, so those lists must be at least as long as titles.
 */
package geeta.apps.videostatusforwhatsapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid cells of the more-apps tab: an app's name and its image. The three lists are the
 * fragment's own, index-aligned.
 */
public class MoreAppsAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<String> titles;
    private final ArrayList<String> imageUrls;
    private final ArrayList<String> pageUrls;

    public MoreAppsAdapter(Activity activity, ArrayList<String> titles, ArrayList<String> imageUrls,
                           ArrayList<String> pageUrls) {
        this.activity = activity;
        this.titles = titles;
        this.imageUrls = imageUrls;
        this.pageUrls = pageUrls;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        // The item is the app's page URL rather than its title, so code reading the item gets the
        // address of the app's page.
        return pageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its text and image are rebound; a new one is inflated
        // from grid_category without attaching it to the parent.
        View cell = convertView != null ? convertView
                : activity.getLayoutInflater().inflate(R.layout.grid_category, parent, false);
        ((TextView) cell.findViewById(R.id.grid_text)).setText(titles.get(position));
        // Picasso shows videothumb until the image arrives, and fit() scales the image to the
        // ImageView's size.
        Picasso.with(activity).load(imageUrls.get(position)).placeholder(R.drawable.videothumb)
                .fit().into((ImageView) cell.findViewById(R.id.grid_image));
        return cell;
    }
}
