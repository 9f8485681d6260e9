package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class ScrollTouchListener2 implements View.OnTouchListener {

	public final ScrollView scrollView;
	
	public ScrollTouchListener2(final HomeMasterPageListener listener, final ScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// false lets the parent intercept touches again. Returning false leaves the event to
		// normal handling.
		scrollView.getParent().requestDisallowInterceptTouchEvent(false);
		return false;
	}
}
