package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item9: switches the home list to tab 8 unless it is already shown.
 */
public class Tab9ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab9ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 8) {
            ISDHomeMasterSubView.setTabIndex(view, 8);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
