package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.ISDVideoMasterView;

/**
 * Video photo overlay pager (landscape): shows "n/N" and loads each page's large image (code 31)
 * the first time the page is reached; the video twin of FeaturePhotoPageChangeListener.
 */
public class PagerChangeHandler implements ViewPager.OnPageChangeListener {
    public final ISDVideoMasterView view;
    public final TextView posText;
    public final int count;
    public final Boolean[] loadCalls;
    public final String[] imageUrls;

    public PagerChangeHandler(ISDVideoMasterView view, TextView posText, int count, Boolean[] loadCalls, String[] imageUrls) {
        this.view = view;
        this.posText = posText;
        this.count = count;
        this.loadCalls = loadCalls;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onPageScrolled(int page, float offset, int offsetPixels) {
        posText.setText((page + 1) + "/" + count);
        if (!loadCalls[page] && !imageUrls[page].equals(" ")) {
            new ImageLoadTask(imageUrls[page], view, view, page, 31).start();
        }
        loadCalls[page] = true;
    }

    @Override
    public void onPageSelected(int page) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
