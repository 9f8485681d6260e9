package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;

/**
 * Photo viewer over the tablet home tab: shows "i/k" and loads each page's image (urls[i]) the
 * first time the page is reached; the bitmap comes back with code 31.
 */
public class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDHomeMasterSubView view;
    public final TextView posText;
    public final int count;
    public final Boolean[] loaded;
    public final String[] urls;

    public PhotoPageChangeListener(ISDHomeMasterSubView view, TextView posText, int count, Boolean[] loaded, String[] urls) {
        this.view = view;
        this.posText = posText;
        this.count = count;
        this.loaded = loaded;
        this.urls = urls;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        posText.setText((position + 1) + "/" + count);
        if (!loaded[position]) {
            if (!urls[position].equals(" ")) {
                new ImageLoadTask(urls[position], view, view, position, 31).start();
            }
            loaded[position] = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
