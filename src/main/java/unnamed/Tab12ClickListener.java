/*
 * Selects the tab at index 11 and calls switchTab; a tap while that tab is already selected does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class Tab12ClickListener implements View.OnClickListener {
    public final ISDHomeMasterSubView view;

    public Tab12ClickListener(ISDHomeMasterSubView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (ISDHomeMasterSubView.getTabIndex(view) != 11) {
            ISDHomeMasterSubView.setTabIndex(view, 11);
            ISDHomeMasterSubView.switchTab(view);
        }
    }
}
