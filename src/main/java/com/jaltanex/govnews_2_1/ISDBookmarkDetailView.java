package com.jaltanex.govnews_2_1;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import unnamed.ApiHelper;
import unnamed.BackButtonListener;
import unnamed.BaseActivity;
import unnamed.BitmapLoadListener;
import unnamed.BookmarkDetailClickListener;
import unnamed.BookmarkImageTask;
import unnamed.ImageLoadTask;
import unnamed.NewsItemData;
import unnamed.VideoBackgroundRunnable;
import unnamed.VideoBackgroundTask;
import unnamed.VideoBitmapTask;
import unnamed.VideoPlayerClickListener;

/**
 * One saved bookmark (ApiHelper.primaryConfig at extra "pos"): title, date, text at the chosen
 * font size, and its image and video still, which open the photo viewer and the video player.
 */
public class ISDBookmarkDetailView extends BaseActivity implements BitmapLoadListener {

	public static final float[] PHONE_SIZES = {12, 14, 16, 18, 22, 26, 30};
	public static final float[] TABLET_SIZES = {17, 19, 21, 23, 27, 31, 35};
	public NewsItemData detailData;
	public int position = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdbookmarkdetailview);
		findViewById(R.id.back_btn).setOnClickListener(new BackButtonListener(this));
		// A bookmark is one article with one picture: no page or picture count.
		findViewById(R.id.pos_text).setVisibility(View.GONE);
		findViewById(R.id.imwmark).setVisibility(View.GONE);
		detailData = ApiHelper.primaryConfig;
		position = getIntent().getIntExtra("pos", 0);
		((TextView) findViewById(R.id.title)).setText(detailData.titles[position]);
		String date = detailData.pubDates[position];
		((TextView) findViewById(R.id.title_date)).setText(date.indexOf(",") == -1 ? detailData.formatLongDate(this, date) : detailData.formatShortDate(this, date));
		// Press releases keep their text in the description, news in news_detail.
		TextView main = findViewById(R.id.main);
		main.setText(Html.fromHtml(detailData.newsDetails[position].length() > 1 ? detailData.newsDetails[position] : detailData.descriptions[position]));
		int fontSize = getSharedPreferences("preferences_key", Context.MODE_PRIVATE).getInt("fontsize_key", 3);
		main.setTextSize((getString(R.string.tablet).equals("1") ? TABLET_SIZES : PHONE_SIZES)[fontSize - 1]);
		if (detailData.getImage(position).length() > 1) {
			findViewById(R.id.imimage).setVisibility(View.VISIBLE);
			findViewById(R.id.imageview).setOnClickListener(new BookmarkDetailClickListener(this));
			new ImageLoadTask(detailData.getImage(position), this, this, position, 0).start();
		}
		if (detailData.videoImages[position].length() > 1) {
			findViewById(R.id.imvideo).setVisibility(View.VISIBLE);
			findViewById(R.id.imagevideo).setOnClickListener(new VideoPlayerClickListener(this));
			new ImageLoadTask(detailData.videoImages[position], this, this, position, 1).start();
		}
	}

	/**
	 * Code 0 is the article image, 1 the video still; a failed load shows the video background.
	 */
	@Override
	public void onBitmapLoaded(Bitmap bitmap, Boolean success, int index, int code) {
		if (success && code == 0) {
			runOnUiThread(new BookmarkImageTask(this, bitmap));
		} else if (success && code == 1) {
			runOnUiThread(new VideoBitmapTask(this, bitmap));
		} else if (!success && code == 0) {
			runOnUiThread(new VideoBackgroundTask(this));
		} else if (!success && code == 1) {
			runOnUiThread(new VideoBackgroundRunnable(this));
		}
	}

	public static int getPosition(ISDBookmarkDetailView view) {
		return view.position;
	}

	public static NewsItemData getDetailData(ISDBookmarkDetailView view) {
		return view.detailData;
	}
}
