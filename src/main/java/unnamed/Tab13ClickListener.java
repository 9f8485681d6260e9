package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Tab strip item13: switches the home list to tab 12 unless it is already shown.
 */
public class Tab13ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab13ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 12) {
            ISDHomeMasterSubView.setTabIndex(view, 12);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
