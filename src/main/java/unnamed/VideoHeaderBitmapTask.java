/*
 * Runnable that puts a given bitmap in the ISDVideoMasterView's main image and then makes its
 * video image and pager text visible.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

public class VideoHeaderBitmapTask implements Runnable
{
    public VideoHeaderBitmapTask(ISDVideoMasterView view, Bitmap bitmap)
    {
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        ISDVideoMasterView.getMainImage(view).setImageBitmap(bitmap);
        ISDVideoMasterView.getVideoImage(view).setVisibility(View.VISIBLE);
        ISDVideoMasterView.getPagerText(view).setVisibility(View.VISIBLE);
    }

    public final ISDVideoMasterView view;
    public final Bitmap bitmap;
}
