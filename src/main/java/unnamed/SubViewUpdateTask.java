/*
 * Runnable that hands a stored response object, of any type, to ISDHomeMasterSubView.callApplyMenu
 * for its view when run.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

public class SubViewUpdateTask implements Runnable
{
    public SubViewUpdateTask(ISDHomeMasterSubView view, Object resp)
    {
        this.view = view;
        this.resp = resp;
    }

    @Override
    public void run()
    {
        ISDHomeMasterSubView.callApplyMenu(view, resp);
    }

    public final ISDHomeMasterSubView view;
    public final Object resp;
}
