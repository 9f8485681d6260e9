package unnamed;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * Keeps the main screen's drawerOpen flag in step when the drawer is opened or closed by a swipe.
 */
public class DrawerListener implements DrawerLayout.DrawerListener {
    public final ISDHomeMasterView view;

    public DrawerListener(ISDHomeMasterView view) {
        this.view = view;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        view.drawerOpen = true;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        view.drawerOpen = false;
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
