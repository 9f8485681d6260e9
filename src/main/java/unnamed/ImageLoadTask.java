package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

/**
 * Loads one image, from the offline copy under cacheDir/isdnew when there is one, else from the
 * network, and hands it to the listener with the index and code it was started with.
 */
public class ImageLoadTask extends Thread {
    public final String url;
    public final Context context;
    public final BitmapLoadListener listener;
    public final int index;
    public final int code;

    public ImageLoadTask(String url, Context context, BitmapLoadListener listener, int index, int code) {
        this.url = url;
        this.context = context;
        this.listener = listener;
        this.index = index;
        this.code = code;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            File cached = new File(context.getCacheDir() + "/isdnew" + ApiHelper.toPathSegment(url));
            if (cached.exists()) {
                bitmap = BitmapFactory.decodeFile(cached.getPath());
            } else {
                bitmap = BitmapFactory.decodeStream((InputStream) new URL(url).getContent());
            }
        } catch (Exception e) {
            bitmap = null;
        }
        listener.onBitmapLoaded(bitmap, bitmap != null, index, code);
    }
}
