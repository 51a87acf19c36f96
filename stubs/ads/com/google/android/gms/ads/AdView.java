// Stand-in for the ad SDK's banner AdView (stubs/, see README): an empty view in the layouts; it never shows an ad,
// so it takes no height (its width as given).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), 0);
    }

    /**
     * Ignores the request; the SDK would fetch a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
