package unnamed;

import android.support.v4.view.ViewPager;

import com.jaltanex.govnews_2_1.ISDPhotoPlayerView;

/**
 * Page listener of the photo story gallery: records the page, shows "p/N" and loads the story's
 * first large image the first time the page is reached.
 */
public class PhotoPlayerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDPhotoPlayerView view;

    public PhotoPlayerPageChangeListener(ISDPhotoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISDPhotoPlayerView.setPosition(view, position);
        ISDPhotoPlayerView.getPosText(view).setText((position + 1) + "/" + ISDPhotoPlayerView.getItemViews(view).length);
        if (!ISDPhotoPlayerView.getItemFlags(view)[position]) {
            String url = ISDPhotoPlayerView.getItems(view).getLargeImage(position);
            if (!url.equals(" ")) {
                new ImageLoadTask(url, view, view, position, 0).start();
            }
            ISDPhotoPlayerView.getItemFlags(view)[position] = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
