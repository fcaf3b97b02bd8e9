// Stand-in for the AdMob SDK (not served here): a banner placeholder.
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context, null);
    }

    public void setAdSize(AdSize size) {
        // Only sets a minimum height in pixels; AdMob sizes the view from the AdSize in dp.
        setMinHeight(size.height);
    }
}
