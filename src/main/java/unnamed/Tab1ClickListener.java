package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item1: switches the home list to tab 0 unless it is already shown.
 */
public class Tab1ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab1ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 0) {
            ISDHomeMasterSubView.setTabIndex(view, 0);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
