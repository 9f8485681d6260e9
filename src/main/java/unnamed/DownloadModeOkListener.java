package unnamed;

import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDPressMasterView;

/**
 * OK on the download-mode question: reads the offline press list (dlpress.xml) and puts the main
 * screen in download mode.
 */
public class DownloadModeOkListener implements DialogInterface.OnClickListener {
    public final DownloadModeClickListener owner;

    public DownloadModeOkListener(DownloadModeClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISDPressMasterView view = owner.owner.view;
        new DataLoaderThread(StringUtils.appendCacheDir(view, StringUtils.newBuilder("")), "dlpress.xml", view, view, 21, 0).start();
        ((ISDHomeMasterView) view.getParent()).setReady(true);
    }
}
