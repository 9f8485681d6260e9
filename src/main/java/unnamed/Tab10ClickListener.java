package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item10: switches the home list to tab 9 unless it is already shown.
 */
public class Tab10ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab10ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 9) {
            ISDHomeMasterSubView.setTabIndex(view, 9);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
