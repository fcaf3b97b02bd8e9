// Stand-in for the AdMob SDK (not served here): banner sizes.
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize(50);
    /**
     * Has the same fixed height as BANNER in this stub, while AdMob's SMART_BANNER takes its
     * height from the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
