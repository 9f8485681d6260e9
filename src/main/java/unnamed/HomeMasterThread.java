/*
 * A thread whose only work is to post a HomeSubViewRefreshTask to the view's UI thread. It
 * swallows any exception from posting and then interrupts itself.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class HomeMasterThread extends Thread
{
    public final ISDHomeMasterSubView view;

    public HomeMasterThread(ISDHomeMasterSubView view)
    {
        this.view = view;
    }

    public void run()
    {
        try
        {
            this.view.runOnUiThread(new HomeSubViewRefreshTask(this));
        }
        catch (Exception e) {}

        this.interrupt();
    }
}
