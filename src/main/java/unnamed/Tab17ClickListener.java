package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item17: switches the home list to tab 16 unless it is already shown.
 */
public class Tab17ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab17ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 16) {
            ISDHomeMasterSubView.setTabIndex(view, 16);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
