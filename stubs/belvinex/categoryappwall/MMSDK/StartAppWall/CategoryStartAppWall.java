// Stand-in for the category app-wall ad library (outside code, not to be had here): every wall
// is an empty strip.
package belvinex.categoryappwall.MMSDK.StartAppWall;

import android.app.Activity;
import android.widget.LinearLayout;

public class CategoryStartAppWall {

    public void GeneralAppWall(Activity activity) {
    }

    public void ReligiousAppWall(Activity activity) {
    }

    public LinearLayout layout_recycle(Activity activity) {
        return new LinearLayout(activity);
    }
}
