package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

/**
 * The drawer button of the main screen: opens the drawer, or closes it when it is open.
 */
public class DrawerButtonListener implements View.OnClickListener {
    public final ISDHomeMasterView view;

    public DrawerButtonListener(ISDHomeMasterView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (view.drawerOpen) {
            view.drawerLayout.closeDrawer(view.drawer);
        } else {
            view.drawerLayout.openDrawer(view.drawer);
        }
        view.drawerOpen = !view.drawerOpen;
    }
}
