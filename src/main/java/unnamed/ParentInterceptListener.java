/*
 * On every touch, stops the parent from intercepting the gesture so the touched view keeps it.
 * Returning false lets the view's own touch handling run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class ParentInterceptListener implements View.OnTouchListener
{

    public ParentInterceptListener(ISDHomeMasterSubView view) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.getParent().requestDisallowInterceptTouchEvent(true);
        return false;
    }
}
