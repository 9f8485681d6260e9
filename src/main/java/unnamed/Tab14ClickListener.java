package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item14: switches the home list to tab 13 unless it is already shown.
 */
public class Tab14ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab14ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 13) {
            ISDHomeMasterSubView.setTabIndex(view, 13);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
