package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item16: switches the home list to tab 15 unless it is already shown.
 */
public class Tab16ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab16ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 15) {
            ISDHomeMasterSubView.setTabIndex(view, 15);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
