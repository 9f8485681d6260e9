package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item15: switches the home list to tab 14 unless it is already shown.
 */
public class Tab15ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab15ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 14) {
            ISDHomeMasterSubView.setTabIndex(view, 14);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
