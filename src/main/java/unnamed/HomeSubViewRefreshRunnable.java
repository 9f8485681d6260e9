package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Wraps ISDHomeMasterSubView.rebuildTabs (after the menu or the categories) as a Runnable so it can be posted or scheduled.
 */
public class HomeSubViewRefreshRunnable
  implements Runnable
{
  public final ISDHomeMasterSubView homeSubView;

  public HomeSubViewRefreshRunnable(ISDHomeMasterSubView homeSubView)
  {
    this.homeSubView = homeSubView;
  }

  @Override
  public void run()
  {
    ISDHomeMasterSubView.rebuildTabs(this.homeSubView);
  }
}
