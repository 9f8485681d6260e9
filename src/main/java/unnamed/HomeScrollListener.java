/*
 * Touch listener that, on each down, move or up event, recomputes the home tab strip's right
 * scroll limit from the widths of the visible tabs. It then shows or hides the left and right
 * arrows by comparing against the touched view's current horizontal scroll. It returns false, so
 * the touched view still receives and handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class HomeScrollListener implements View.OnTouchListener {
    public final ISDHomeMasterSubView view;

    public HomeScrollListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Horizontal scroll offset of the touched view.
        int mposX = v.getScrollX();
        int widthMarker = 0;
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_DOWN) {
            ISDHomeMasterSubView.setScrollEnd(view, 0);

            // Sums the widths of visible tabs; widthMarker ends as the
            // last visible tab's width.
            for (int i = 0; i < ISDHomeMasterSubView.getTabLayouts(view).length; i++) {
                if (ISDHomeMasterSubView.getTabLayouts(view)[i].getVisibility() == View.VISIBLE) {
                    ISDHomeMasterSubView.setScrollEnd(view, ISDHomeMasterSubView.getScrollEnd(view) + ISDHomeMasterSubView.getTabLayouts(view)[i].getWidth());
                    widthMarker = ISDHomeMasterSubView.getTabLayouts(view)[i].getWidth();
                }
            }

            // Example: visible tabs 100, 120 and 80 wide, a 200-wide scroll layout and a 20-wide
            // left arrow give 300 - 80 - 200 + 40 = 60.
            ISDHomeMasterSubView.setScrollEnd(view, ISDHomeMasterSubView.getScrollEnd(view) - widthMarker - ISDHomeMasterSubView.getScrollLayout(view).getWidth());
            ISDHomeMasterSubView.setScrollEnd(view, ISDHomeMasterSubView.getScrollEnd(view) + (ISDHomeMasterSubView.getLeftArrow(view).getWidth() * 2));

            // The left arrow stays hidden until the scroll passes the first tab's width. This
            // reads index 0 whether or not that tab is visible, so at least one tab layout must
            // exist.
            if (ISDHomeMasterSubView.getTabLayouts(view)[0].getWidth() >= mposX) {
                ISDHomeMasterSubView.getLeftArrow(view).setVisibility(View.INVISIBLE);
            } else {
                ISDHomeMasterSubView.getLeftArrow(view).setVisibility(View.VISIBLE);
            }

            if (ISDHomeMasterSubView.getScrollEnd(view) <= mposX) {
                ISDHomeMasterSubView.getRightArrow(view).setVisibility(View.INVISIBLE);
            } else {
                ISDHomeMasterSubView.getRightArrow(view).setVisibility(View.VISIBLE);
            }
        }
        return false;
    }
}
