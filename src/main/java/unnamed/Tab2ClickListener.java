package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item2: switches the home list to tab 1 unless it is already shown.
 */
public class Tab2ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab2ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 1) {
            ISDHomeMasterSubView.setTabIndex(view, 1);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
