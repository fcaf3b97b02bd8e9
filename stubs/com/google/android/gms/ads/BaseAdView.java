// Stand-in for the AdMob SDK (not served here): a plain placeholder that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class BaseAdView extends TextView {

    BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    /**
     * The unit id is ignored here; AdMob loads ads for that unit.
     */
    public void setAdUnitId(String adUnitId) {
    }

    // Shows the placeholder; no request leaves the device
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
