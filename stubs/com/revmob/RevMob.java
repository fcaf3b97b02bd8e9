// Stand-in for the RevMob SDK (not served here): banners are plain placeholders that load nothing.
package com.revmob;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class RevMob {

    public static RevMob start(Activity activity) {
        // Returns a new object each time and ignores the activity; RevMob's start initialises its
        // session.
        return new RevMob();
    }

    public RevMobBanner createBanner(Activity activity) {
        return new RevMobBanner(activity);
    }

    public static class RevMobBanner extends TextView {
        RevMobBanner(Activity activity) {
            super(activity);
            setGravity(Gravity.CENTER);
            setBackgroundColor(Color.LTGRAY);
            setTextColor(Color.BLACK);
            setMinHeight(50);
            setText("Ad");
        }
    }
}
