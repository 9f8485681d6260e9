package unnamed;

import com.jaltanex.govnews_2_1.ISDSettingWebDetailView;

/**
 * Shows the kept copy of a settings web page when its feed can't be loaded.
 */
public class ShowCachedContentRunnable implements Runnable {
    public final ISDSettingWebDetailView view;

    public ShowCachedContentRunnable(ISDSettingWebDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        ISDSettingWebDetailView.getWebView(view).loadDataWithBaseURL(null, ISDSettingWebDetailView.getContent(view), "text/html; charset=UTF-8", "UTF-8", null);
        ISDSettingWebDetailView.getLoadingDialog(view).dismiss();
    }
}
