package unnamed;

import android.support.v4.view.ViewPager;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerSubView;

/**
 * Page listener of one article's photo pager: records the page, shows "p/count" and loads the
 * page's large image the first time the page is reached.
 */
public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDPhotoPlayerSubView view;
    public final int count;

    public PageChangeListener(ISDPhotoPlayerSubView view, int count) {
        this.view = view;
        this.count = count;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISDPhotoPlayerSubView.setPosition(view, position);
        ISDPhotoPlayerSubView.getPageText(view).setText((position + 1) + "/" + count);
        if (!ISDPhotoPlayerSubView.getLoaded(view)[position]) {
            String url = ISDPhotoPlayerSubView.getPictures(view)[position];
            if (!url.equals(" ")) {
                new ImageLoadTask(url, view, view, position, 31).start();
            }
            ISDPhotoPlayerSubView.getLoaded(view)[position] = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
