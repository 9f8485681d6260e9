/*
 * Touch listener that, on every touch, lets the scroll view's parent intercept touch events again
 * and returns false, so the event still goes through normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class PageScrollTouchListener implements View.OnTouchListener {

	public final ScrollView scrollView;
	
	public PageScrollTouchListener(final HomeMasterPageListener listener, final ScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The scroll view must already be attached, because a null parent would throw here.
		scrollView.getParent().requestDisallowInterceptTouchEvent(false);
		return false;
	}
}
