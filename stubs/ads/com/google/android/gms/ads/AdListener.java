// Stand-in for the ad SDK's AdListener (stubs/, see README): since no ad is ever served, onAdLoaded is never called.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
