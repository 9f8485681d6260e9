package unnamed;

import com.jaltanex.govnews_2_1.ISDPressMasterView;

/**
 * Stores the loaded press feed on the press tab, off the UI thread, then rebinds its list there.
 */
public class PressLoadThread extends Thread {
    public final ISDPressMasterView pressView;
    public final Object data;

    public PressLoadThread(ISDPressMasterView pressView, Object data) {
        this.pressView = pressView;
        this.data = data;
    }

    @Override
    public void run() {
        ISDPressMasterView.setPressData(pressView, (NewsItemData) data);
        pressView.runOnUiThread(new PressAdapterUpdater(this));
    }
}
