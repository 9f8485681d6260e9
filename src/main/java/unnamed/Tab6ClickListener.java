/*
 * A click handler that makes index 5 the home view's current tab, calling switchTab only when that
 * tab is not already current.
 */
package unnamed;

import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class Tab6ClickListener implements View.OnClickListener
{
    public final ISDHomeMasterSubView homeView;

    public Tab6ClickListener(ISDHomeMasterSubView homeView)
    {
        this.homeView = homeView;
    }

    public void onClick(View view)
    {
        // Clicking the tab that is already current does nothing, so switchTab does not run again.
        if (ISDHomeMasterSubView.getTabIndex(this.homeView) != 5)
        {
            ISDHomeMasterSubView.setTabIndex(this.homeView, 5);
            ISDHomeMasterSubView.switchTab(this.homeView);
        }
    }
}
