package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item7: switches the home list to tab 6 unless it is already shown.
 */
public class Tab7ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab7ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 6) {
            ISDHomeMasterSubView.setTabIndex(view, 6);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
