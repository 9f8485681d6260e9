/*
 * A Runnable that puts a new PlainListAdapter over the current press data into the list view and
 * rebuilds the detail pages. It then stops the swipe-refresh spinner and sets the pending-refresh
 * flag.
 */
package unnamed;

import com.jaltanex.govnews_2_1.ISDPressMasterView;

public class PressAdapterUpdater
        implements Runnable
{
    public final PressLoadThread task;

    public PressAdapterUpdater(PressLoadThread task)
    {
        this.task = task;
    }

    public void run()
    {
        ISDPressMasterView.getListView(this.task.pressView).setAdapter(new PlainListAdapter(this.task.pressView, ISDPressMasterView.getPressData(this.task.pressView)));
        this.task.pressView.setupDetailPages();
        // Runs after the adapter is set, so the spinner stops only once the new data is attached.
        ISDPressMasterView.getSwipeRefresh(this.task.pressView).setRefreshing(false);
        ISDPressMasterView.setPendingRefresh(this.task.pressView, true);
    }
}
