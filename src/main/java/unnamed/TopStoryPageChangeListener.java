package unnamed;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.jaltanex.govnews_2_1.ISDHomeMasterSubView;
import com.jaltanex.govnews_2_1.R;

/**
 * Page listener of the top-stories header pager: shows the story title, highlights its indicator
 * dot, and the first time a page is reached loads its image (code 0) and makes it open the photo
 * viewer.
 */
public class TopStoryPageChangeListener implements ViewPager.OnPageChangeListener {
    public final HomeSubViewInitTask parent;

    public TopStoryPageChangeListener(HomeSubViewInitTask parent) {
        this.parent = parent;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        ISDHomeMasterSubView view = parent.view;
        NewsItemData data = ISDHomeMasterSubView.getDetailData(view);
        ISDHomeMasterSubView.getPagerText(view).setText(data.titles[position]);
        ImageView[] dots = ISDHomeMasterSubView.getThumbnails(view);
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.drawable.isd_home_image_control_red : R.drawable.isd_home_image_control_gray);
        }
        if (!ISDHomeMasterSubView.getPageLoaded(view)[position]) {
            if (!data.getImage(position).equals(" ")) {
                new ImageLoadTask(data.getImage(position), view, view, position, 0).start();
            }
            ISDHomeMasterSubView.getListItemViews(view)[position].findViewById(R.id.imageview).setOnClickListener(new PhotoClickListener(this, position));
            ISDHomeMasterSubView.getPageLoaded(view)[position] = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
