package geeta.apps.videostatusforwhatsapp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The VIDEO STATUS tab: a grid of category tiles; a tap opens that category's list.
 * Three parallel arrays: index i gives the server id, the label and the icon of one tile. They
 * must stay the same length (10 now), and an id keeps its meaning only next to its own name and
 * icon.
 */
public class CategoryFragment extends android.support.v4.app.Fragment {
    GridView gridView;
    CategoryGridAdapter categoryAdapter;
    /**
     * Ids are not in index order, and tile position maps to an id only through this array.
     */
    String[] categoryIds = {"0", "3", "1", "2", "4", "7", "8", "9", "10", "6"};
    String[] categoryNames = {"Daily Special Video", "Old Video Songs", "Love Songs", "Sad Songs", "English Songs", "Punjabi Songs", "Female Songs", "Male Songs", "Dance & Party Songs", "Festival Songs"};
    int[] categoryIcons = {R.drawable.dailyspecial, R.drawable.oldsongs, R.drawable.lovesongs, R.drawable.sadsongs, R.drawable.englishsongs, R.drawable.punjabisongs, R.drawable.femalesongs, R.drawable.malesongs, R.drawable.dancepartysongs, R.drawable.festivals};
    InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_category, container, false);
        gridView = (GridView) root.findViewById(R.id.gridView);
        categoryAdapter = new CategoryGridAdapter(getActivity(), categoryNames, categoryIcons);
        gridView.setAdapter(categoryAdapter);
        gridView.setOnItemClickListener(new CategoryClickListener(this));
        return root;
    }
}
