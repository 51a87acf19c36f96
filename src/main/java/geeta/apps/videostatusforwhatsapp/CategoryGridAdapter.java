/*
 * Feeds a grid with one cell per label, each cell showing that label and the drawable at the same
 * index of the image array. A cell is inflated from grid_category only when the grid offers no
 * recycled view, and is reused otherwise.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CategoryGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * The images array must be at least as long as labels, because the cell count comes from
     * labels and images is read at the same position.
     */
    private final int[] images;
    private final String[] labels;

    public CategoryGridAdapter(Context c,String[] values, int[] imageId)
    {
        context = c;
        images = imageId;
        labels = values;
    }

    @Override
    public int getCount() {
        return labels.length;
    }

    /**
     * No item or id is exposed, so callers that need the tapped cell work from its position.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View gridView;

        if (convertView == null)  {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(context.LAYOUT_INFLATER_SERVICE);

            gridView = inflater.inflate(R.layout.grid_category, parent, false);

        } else {
            gridView = (View) convertView;
        }

        // No holder is kept, so both views are looked up again on every call, including for reused
        // cells.
        TextView imgTitle = (TextView) gridView.findViewById(R.id.grid_text);
        ImageView imgImages = (ImageView) gridView.findViewById(R.id.grid_image);

        imgTitle.setText(labels[position]);
        imgImages.setImageResource(images[position]);

        return gridView;
    }
}
