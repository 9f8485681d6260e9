/*
 * Runnable that shows a given bitmap in the imageview child of the list item view at index in an
 * ISDHomeMasterSubView; the item views array must be set and index in range when it runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

public class SubViewImageTask implements Runnable
{
    public SubViewImageTask(ISDHomeMasterSubView view, int index, Bitmap bitmap)
    {
        this.view = view;
        this.index = index;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
        ((ImageView)ISDHomeMasterSubView.getListItemViews(view)[index].findViewById(R.id.imageview)).setImageBitmap(bitmap);
    }

    public final ISDHomeMasterSubView view;
    public final int index;
    public final Bitmap bitmap;
}
