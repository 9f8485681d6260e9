package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import com.jaltanex.govnews_2_1.ISDHomeDetailView;
import com.jaltanex.govnews_2_1.R;

/**
 * Page listener of the phone article pager: records the current page and, the first time a page is
 * reached, shows and loads its first image (code 0, a tap opens the article's photos) and its video
 * still (code 1) with its video block: the still plays inline, Full screen and Transcript.
 */
public class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {
    public final ISDHomeDetailView activity;

    public ArticlePageChangeListener(ISDHomeDetailView activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int page, float positionOffset, int positionOffsetPixels) {
        ISDHomeDetailView.setCurrentPosition(activity, page);
        if (!ISDHomeDetailView.getItemReady(activity)[page]) {
            View item = ISDHomeDetailView.getItemViews(activity)[page];
            NewsItemData data = ISDHomeDetailView.getNewsData(activity);
            if (!data.getImage(page).equals(" ")) {
                ((TextView) item.findViewById(R.id.imwmark)).setText("1/" + (data.countLargeImageSeparators(page) + 1));
                new ImageLoadTask(data.getImage(page), activity, activity, page, 0).start();
                item.findViewById(R.id.imimage).setVisibility(View.VISIBLE);
                item.findViewById(R.id.imageview).setOnClickListener(new PhotoPlayerClickListener(this, page));
            }
            if (!data.videoImages[page].equals(" ")) {
                new ImageLoadTask(data.videoImages[page], activity, activity, page, 1).start();
                item.findViewById(R.id.imvideo).setVisibility(View.VISIBLE);
                item.findViewById(R.id.imagevideo).setOnClickListener(new VideoImageClickListener(activity, data, page, (VideoView) item.findViewById(R.id.imageVideoPlayer)));
                item.findViewById(R.id.videoFullScreenBtn).setOnClickListener(new FullScreenClickListener(activity, data, page));
                item.findViewById(R.id.videoTranscriptBtn).setOnClickListener(new TranscriptClickListener(data, page, (TextView) item.findViewById(R.id.transcriptTxt), (ScrollView) item.findViewById(R.id.scrollViewTranscript)));
            }
            ISDHomeDetailView.getItemReady(activity)[page] = true;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int page) {
    }
}
