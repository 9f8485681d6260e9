/*
 * On every touch, lets the scroll view's parent intercept events again, undoing
 * ParentInterceptListener's request. Returning false keeps normal touch handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class ScrollTouchListener implements View.OnTouchListener
{
    public final ScrollView scrollView;

    public ScrollTouchListener(ISDHomeMasterSubView view, ScrollView scrollView)
    {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        scrollView.getParent().requestDisallowInterceptTouchEvent(false);
        return false;
    }
}
