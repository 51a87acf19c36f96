/*
 * RecyclerView adapter for related videos, where each entry is a "]"-joined string. bindVideo
 * shows field 1 as the title and derives the thumbnail address from field 2. Every card gets a
 * RelatedVideoClickListener when it is created, and that listener reads the entry back from the
 * card's tag.
 */
package geeta.apps.videostatusforwhatsapp;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class RelatedVideosAdapter extends RecyclerView.Adapter {

    /**
     * Replaced in the constructor by the caller's own list object, so the caller's later changes
     * show after a notify.
     */
    ArrayList<String> videos = new ArrayList<String>();
    Context context;
    /**
     * Scratch values for the current bind, overwritten each time a card is bound.
     */
    String videoUrl ;
    String thumbUrl;



    /**
     * Set by RelatedVideoClickListener on each card click.
     */
    InterstitialAd interstitialAd;

    public RelatedVideosAdapter(Context context,ArrayList<String> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createVideoHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindVideo((RelatedVideoViewHolder) holder, position);
    }

    public void bindVideo(RelatedVideoViewHolder holder, int position) {

        // The tag is set again on every bind because holders are recycled, so the click listener
        // always reads the entry shown now.
        holder.itemView.setTag(videos.get(position));
        holder.titleView.setText(videos.get(position).split("]")[1]);
        videoUrl = videos.get(position).split("]")[2];
        // Example: ".../clip.mp4" becomes ".../clip.png"; an address without ".mp4" is loaded
        // unchanged.
        thumbUrl = videoUrl.replace(".mp4", ".png");
        // The placeholder shows until the image arrives, and fit() scales the image to the
        // measured size of the view.
        com.squareup.picasso.Picasso.with(context).load(thumbUrl).placeholder(R.drawable.videothumb).fit().into(holder.thumbView);


    }

    public RelatedVideoViewHolder createVideoHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.relatedvideo_card, parent, false);
        itemView.setOnClickListener(new RelatedVideoClickListener(this));
        return new RelatedVideoViewHolder(this, itemView);
    }
}
