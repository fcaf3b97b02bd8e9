// Stand-in for the AdMob SDK (not served here): a native ad placeholder, inflated from layouts.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        // AdMob's ad size and unit attributes in the layout XML are not read here.
        super(context, attrs);
    }
}
