package unnamed;

import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Shows the testloading placeholder on an article photo page whose image failed to load, unless
 * the screen is gone.
 */
public class ClearPageImageRunnable implements Runnable {
    public final ISDPhotoPlayerSubView view;
    public final int index;

    public ClearPageImageRunnable(ISDPhotoPlayerSubView view, int index) {
        this.view = view;
        this.index = index;
    }

    @Override
    public void run() {
        if (ISDPhotoPlayerSubView.getItemViews(view) != null) {
            ((ImageView) ISDPhotoPlayerSubView.getItemViews(view)[index].findViewById(R.id.imageview)).setImageResource(R.drawable.testloading);
        }
    }
}
