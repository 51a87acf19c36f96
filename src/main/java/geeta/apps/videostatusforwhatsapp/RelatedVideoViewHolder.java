/*
 * Holds the title and thumbnail views of one related-video card, looked up once when the holder is
 * made, so RelatedVideosAdapter.bindVideo can fill them without searching the layout again.
 */
package geeta.apps.videostatusforwhatsapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RelatedVideoViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView thumbView;
    final RelatedVideosAdapter adapter;

    public RelatedVideoViewHolder(RelatedVideosAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = (TextView) view.findViewById(R.id.title);
        thumbView = (ImageView) view.findViewById(R.id.thumbnail);
    }
}
