/*
 * Shows one photo item as a swipeable series of pages, one per part of its large-image field, each
 * with its own title, HTML caption and image. onCreate reads the item from the shared
 * ApiHelper.secondaryConfig at the pos extra, splits its picture, title and caption fields into
 * parallel arrays and builds a page view for each. Helper classes then reach the position, page
 * text, loaded flags, item views and picture strings through the static accessors. Images arrive
 * through onBitmapLoaded and are applied on the UI thread, and sharebtn packs page text into the
 * extras bundle for ShareDialogFragment.
 */
package com.jaltanex.govnews_2_1;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiHelper;
import unnamed.BackButtonListener;
import unnamed.BaseActivity;
import unnamed.BitmapLoadListener;
import unnamed.ClearPageImageRunnable;
import unnamed.NewsItemData;
import unnamed.PageAdapter;
import unnamed.PageChangeListener;
import unnamed.SetPageImageRunnable;
import unnamed.ShareDialogFragment;
import unnamed.StringUtils;

public class ISDPhotoPlayerSubView extends BaseActivity implements BitmapLoadListener {

	/**
	 * Holds the launching intent's extras, or an empty bundle if there were none; sharebtn adds
	 * its share fields to this same bundle.
	 */
	public Bundle extras;
	/**
	 * One flag per page, all false after onCreate and sized like itemViews.
	 */
	public Boolean[] loaded;
	public int position = 0;
	public int subPosition = 0;
	public String[] titles;
	public String[] contents;
	public String[] pictures;
	public NewsItemData photoData;
	public View[] itemViews;
	public List<View> pageViews;
	/**
	 * Font step 1 to 7 from the preferences, default 3; any other value keeps the layout's own
	 * text sizes.
	 */
	public int fontSize = 3;
	public TextView pageText;

	public void sharebtn(View view)
	{
		
		// The share text is the title followed by the item's link, rendered from HTML to plain
		// text. The photo arrays are read at position, the page that PageChangeListener records;
		// the link is that of the article the viewer was opened for (its "pos" extra).
		String link = photoData.links[extras.getInt("pos")];
		// For example, a title T and link L give the text of Html.fromHtml("T<p>L</p>"), so the
		// paragraph tags become plain line breaks.
		String share = StringUtils.newBuilder("").append(Html.fromHtml(titles[position] + "<p>" + link + "</p>")).toString();
		extras.putString("share", share);
		StringUtils.putHtmlText(titles[position], extras, "title");
		StringUtils.putHtmlText(link, extras, "link");
		StringUtils.putHtmlText(pictures[position], extras, "pic");
		// The caption is rendered from HTML to plain text here before it is stored.
		extras.putString("cont", Html.fromHtml(contents[position]).toString());
		Intent intent = new Intent();
		intent.putExtras(extras);
		FragmentManager fm = getFragmentManager();
		DialogFragment dialog = new ShareDialogFragment();
		// The dialog receives the extras through the intent, so it sees everything stored in that
		// bundle so far, including keys left from earlier shares.
		dialog.setArguments(intent.getExtras());
		dialog.show(fm, "dialog");
	}

	// Static accessors used by the helper classes
	public static int setPosition(ISDPhotoPlayerSubView view, int position)
	{
		view.position = position;
		return position;
	}

	public static TextView getPageText(ISDPhotoPlayerSubView view)
	{
		return view.pageText;
	}

	public static Boolean[] getLoaded(ISDPhotoPlayerSubView view)
	{
		return view.loaded;
	}

	public static View[] getItemViews(ISDPhotoPlayerSubView view)
	{
		return view.itemViews;
	}

	public static String[] getPictures(ISDPhotoPlayerSubView view)
	{
		return view.pictures;
	}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Boolean success, int index, int state) {
		// runOnUiThread moves the view update onto the UI thread, which is needed when the loader
		// calls back from a worker thread; a failed load clears that page's image instead.
		if (success)
		{
			runOnUiThread(new SetPageImageRunnable(this, index, bitmap));
		} else
		{
			runOnUiThread(new ClearPageImageRunnable(this, index));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdphotoplayerview);
		photoData = ApiHelper.secondaryConfig;
		// If the intent carries no extras, the exception is swallowed, position and subPosition
		// keep 0 and sharing starts from empty extras.
		try 
		{
			extras = getIntent().getExtras();
			position = extras.getInt("pos");
			subPosition = extras.getInt("subpos");
		}
		catch (Exception ex)
		{
			extras = new Bundle();
		}
		SharedPreferences preference = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		fontSize = preference.getInt("fontsize_key", 3);
		ViewPager pager = findViewById(R.id.pager);
		pageText = (TextView) findViewById(R.id.pos_text);
		LayoutInflater inflater = LayoutInflater.from(this);
		// Page count is separators plus one, so a field with two separators gives three pages and
		// a field with none gives one.
		int count = photoData.countLargeImageSeparators(position) + 1;

		pageViews = new ArrayList<View>();
		itemViews = new View[count];
		loaded = new Boolean[count];
		// The title and caption arrays must have at least count entries, as the loop below indexes
		// them up to count - 1.
		pictures = photoData.getLargeImageParts(position);
		titles = photoData.getImageTitleParts(position);
		contents = photoData.getImageCaptionParts(position);
		
		for (int i = 0; i < count; i++)
		{
			loaded[i] = Boolean.valueOf(false);
			itemViews[i] = inflater.inflate(R.layout.isdphotoplayeritem, null);
			TextView titleText = itemViews[i].findViewById(R.id.title);
			titleText.setText(titles[i]);
			TextView contentText = itemViews[i].findViewById(R.id.main_text);
			// The caption is HTML, so it is rendered rather than shown as markup.
			contentText.setText(Html.fromHtml(contents[i]));
			// Linkify.ALL combines web, email, phone and map links.
			contentText.setAutoLinkMask(Linkify.ALL);
			ImageView imageView = itemViews[i].findViewById(R.id.imageview);
			imageView.setContentDescription(titles[i]);
			float textSize;
			// When the tablet string resource is "1", sizes run 5 larger at every step: step 3
			// gives 21 on a tablet and 16 on a phone, in the scaled-pixel unit that
			// setTextSize(float) uses.
			if (getString(R.string.tablet).equals("1"))
				switch (this.fontSize)
				{
				case 1:
					textSize = 17.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 2:
					textSize = 19.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 3:
					textSize = 21.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 4:
					textSize = 23.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 5:
					textSize = 27.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 6:
					textSize = 31.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 7:
					textSize = 35.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				default:
					break;
				}
			else
				switch (this.fontSize)
				{
				case 1:
					textSize = 12.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 2:
					textSize = 14.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 3:
					textSize = 16.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 4:
					textSize = 18.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 5:
					textSize = 22.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 6:
					textSize = 26.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				case 7:
					textSize = 30.0F;
					contentText.setTextSize(textSize);
					pageText.setTextSize(textSize);
					break;
				default:
					break;
				}
		
		
			pageViews.add(itemViews[i]);
		}
		PageAdapter adapter = new PageAdapter(pageViews);
		pager.setAdapter(adapter);
		// The pager opens at the subpos extra, which is 0 if absent.
		pager.setCurrentItem(subPosition, true);
		// The listener gets the page count and this activity, through which it can update position
		// and pageText.
		pager.setOnPageChangeListener(new PageChangeListener(this, count));
		Button backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackButtonListener(this));
	}

	@Override
	public void onDestroy() {
		// Clearing each page's image drops the bitmap references before the views and item data
		// are released.
		for (int i = 0; i < itemViews.length; i++)
		{
			ImageView imageView = itemViews[i].findViewById(R.id.imageview);
			imageView.setImageBitmap(null);
		}
		itemViews = null;
		pageViews = null;
		// Only this activity's reference is cleared; ApiHelper.secondaryConfig still holds the
		// item.
		this.photoData = null;
		super.onDestroy();
	}
}
