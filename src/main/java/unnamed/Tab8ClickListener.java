package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item8: switches the home list to tab 7 unless it is already shown.
 */
public class Tab8ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab8ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 7) {
            ISDHomeMasterSubView.setTabIndex(view, 7);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
