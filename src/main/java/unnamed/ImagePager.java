package unnamed;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * A ViewPager that keeps its own scroll state (0 idle, 1 dragging, 2 settling).
 */
public class ImagePager extends ViewPager {
    public int state;

    public ImagePager(Context context) {
        super(context);
    }

    public void setState(int state) {
        this.state = state;
    }
}
