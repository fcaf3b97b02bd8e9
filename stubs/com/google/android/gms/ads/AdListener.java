// Stand-in for the AdMob SDK (not served here): told when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only onAdLoaded exists here; AdMob's AdListener also has callbacks for a failed load, an
     * opened ad and a closed ad.
     */
    public void onAdLoaded() {
    }
}
