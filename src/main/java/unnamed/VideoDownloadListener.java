/*
 * Dialog button listener that starts a DataLoaderThread with the video view's cache directory path
 * and "dlvideo.xml", then marks the parent home master view ready.
 */
package unnamed;

import android.content.DialogInterface;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;

public class VideoDownloadListener implements DialogInterface.OnClickListener {
    public final DownloadModeDialogListener holder;

    public VideoDownloadListener(final DownloadModeDialogListener holder) {
        super();
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String path = StringUtils.appendCacheDir(this.holder.owner.videoView, StringUtils.newBuilder(""));
        DataLoaderThread thread = new DataLoaderThread(path, "dlvideo.xml", this.holder.owner.videoView, this.holder.owner.videoView, 21, 0);
        // The parent is marked ready as soon as the thread starts, without waiting for it to
        // finish.
        thread.start();
        ((ISDHomeMasterView)this.holder.owner.videoView.getParent()).setReady(true);
    }
}
