/*
 * Shows a swipeable set of news items in a ViewPager, with one inflated page per entry of the
 * shared NewsItemData, starting at the position given in the "pos" extra. onCreate builds every
 * page up front into itemViews, so the font buttons and night mode can restyle all pages,
 * including ones not on screen, by looping over that array. currentPosition picks the item that
 * bookmark, exlink and sharebtn act on, and only onCreate and the static setCurrentPosition change
 * it. Bitmaps arrive through onBitmapLoaded and are applied on the UI thread. onDestroy clears
 * them and nulls itemViews so that later callbacks are dropped.
 */
package com.jaltanex.govnews_2_1;

import android.app.AlertDialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticlePageChangeListener;
import unnamed.ApiHelper;
import unnamed.BackButtonListener;
import unnamed.BaseActivity;
import unnamed.BitmapLoadListener;
import unnamed.FeedCallback;
import unnamed.NewsItemData;
import unnamed.PageAdapter;
import unnamed.SetImageRunnable;
import unnamed.SetVideoBackgroundRunnable;
import unnamed.SetVideoImageBackgroundRunnable;
import unnamed.SetVideoThumbRunnable;
import unnamed.ShareDialogFragment;
import unnamed.StringUtils;
import unnamed.TextClickListener;
import unnamed.DataLoaderThread;

/**
 * Implements BitmapLoadListener to receive page images, and FeedCallback so it can be handed to
 * the loader threads that bookmark starts.
 */
public class ISDHomeDetailView extends BaseActivity implements BitmapLoadListener, FeedCallback
{
	/**
	 * Bundle from the launching Intent, or a new empty one. sharebtn adds its share fields to it
	 * and passes it to the dialog.
	 */
	public Bundle shareBundle;
	/**
	 * Index of the item on screen, read from the "pos" extra. Bundle.getInt returns 0 when that
	 * key is absent.
	 */
	public int currentPosition = 0;
	/**
	 * Font step from 1 to 7, default 3. fontup and fontdown clamp it, and each step maps to a text
	 * size in sp through the tables below.
	 */
	public int fontLevel = 3;
	/**
	 * Flipped by nightmode on each call, and read there to choose the colour set to apply.
	 */
	public Boolean nightMode = false;
	/**
	 * Set by fullscr and cleared by onBackPressed, which uses it to decide whether back leaves the
	 * screen.
	 */
	public Boolean fullScreen = false;
	/**
	 * One inflated page per title, indexed like the newsData arrays. It is null after onDestroy.
	 */
	public View[] itemViews;
	/**
	 * The same views as itemViews in list form, in the same order, as the PageAdapter takes them.
	 */
	public List<View> itemViewList;
	/**
	 * Per-page flag, all false after onCreate. Nothing in this class sets it true; it is exposed
	 * through getItemReady.
	 */
	public Boolean[] itemReady;
	/**
	 * Shared feed data taken from ApiHelper.primaryConfig. Its parallel arrays are indexed by page
	 * position.
	 */
	public NewsItemData newsData;

	/**
	 * Saves the current item as a bookmark in the "preferences_key" store unless its link is
	 * already saved. Bookmarks are flat keys with the slot number appended, plus the count under
	 * "bm_lenght_key". For example, with a count of 2 the new fields get suffix 2 and the count
	 * becomes 3.
	 */
	public void bookmark(View view)
	{
		SharedPreferences preferences = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		// The stored count is the next free slot. Bookmarks use indices 0 to count-1, and a new
		// one is written at index count.
		int count = preferences.getInt("bm_lenght_key", 0);
		// Set to 1 when a matching link is found, so the save branch is skipped.
		int duplicate = 0;  
		for(int slot = 0; slot<count;slot++)
		{
				// A bookmark counts as a duplicate when the current item's links entry equals a
				// stored "bm_getlink_key_" value. Missing keys read as a single space.
				if (this.newsData.links[this.currentPosition].equals(preferences.getString("bm_getlink_key_"+slot, " ")))
				{
					// Tells the user the item is already bookmarked, and the loop stops at the
					// first match.
					AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.bookmark_same).setPositiveButton(android.R.string.ok, null).create();
					dialog.show();
					duplicate = 1;	
					break;
				}
		}
			// Only a link not yet stored reaches the downloads and writes below.
			if (duplicate == 0)
			{
				// Fetched before the downloads. Its first element decides whether the per-part
				// threads start.
				String[] imageParts = this.newsData.getLargeImageParts(this.currentPosition);
								
				String date = this.newsData.thumbnails[currentPosition];
				// The threads are started and never joined, so the preference writes below go
				// ahead without waiting for any download.
				DataLoaderThread downdate = new DataLoaderThread("", date, this, this, 14, 20);
				downdate.start();
				
				// A value of one character or less is treated as empty and starts no task. The
				// same applies to the video and the large image parts below.
				if(this.newsData.getImage(currentPosition).length()>1)
				   	{
					String image = this.newsData.getImage(currentPosition);
					DataLoaderThread downimage = new DataLoaderThread("", image, this, this, 14, 1);
					downimage.start();
				    }		
				if(this.newsData.videoImages[currentPosition].length()>1)
				   	{
					String imagevideo = this.newsData.videoImages[currentPosition];
					DataLoaderThread downimagevideo = new DataLoaderThread("", imagevideo, this, this, 14, 2);
					downimagevideo.start();
				   	}
				if(imageParts[0].length()>1)
				{
					// One thread per image part, with the part's index j as the last argument. For
					// example, three parts start threads with 0, 1 and 2.
					for (int j = 0; j < imageParts.length; ++j)
					{
						String imagePart = imageParts[j];
						DataLoaderThread downpart = new DataLoaderThread("", imagePart, this, this, 14, j);
						downpart.start();
					}
				}
				SharedPreferences.Editor editor = preferences.edit();
				// each call stores the value under the given key and returns the next key
				String keyget = StringUtils.putStringAndConcat(editor, "bm_bm_getvideo_key_key_" + count, this.newsData.videoUrls[currentPosition], "bm_bm_getvimage_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.videoImages[currentPosition], "bm_bm_getimage_caption_textall_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.imageCaptions[currentPosition], "bm_bm_getimage_caption_titleall_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.imageTitles[currentPosition], "bm_bm_getlargeimageall_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.largeImages[currentPosition], "bm_bm_getimage_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.images[currentPosition], "bm_bm_getthumbnail_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.thumbnails[currentPosition], "bm_bm_getnews_detail_key_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.newsDetails[currentPosition], "bm_getdescription_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.descriptions[currentPosition], "bm_getpubDate_key_", count);
				// Each call stores its value under the key passed in, so links end up under
				// "bm_getlink_key_" plus count. That is the key the duplicate check above reads, so
				// renaming any prefix in this chain breaks duplicate detection.
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.pubDates[currentPosition], "bm_getlink_key_", count);
				keyget = StringUtils.putStringAndConcat(editor, keyget, this.newsData.links[currentPosition], "bm_gettitle_key_", count);
				editor.putString(keyget, this.newsData.titles[currentPosition]);
				// Raise the count only after all fields for the new slot are queued, so the count never
				// points past a written slot once commit runs.
				editor.putInt("bm_lenght_key", count + 1);
				// commit writes synchronously, so the bookmark is stored before the confirmation
				// dialog appears.
				editor.commit();
				AlertDialog bookmarkedDialog = new android.app.AlertDialog.Builder(this).setMessage(R.string.bookmarked).setPositiveButton(android.R.string.ok,null).create();
				bookmarkedDialog.show();
		}
	}

	/**
	 * Opens the current item's link in whatever app handles ACTION_VIEW for that URI.
	 */
	public void exlink(View view)
	{
		// The links array holds the article link. sharebtn passes the same value under "link".
		Uri uri = Uri.parse(this.newsData.links[currentPosition]);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdhomedetailview);
		// The tablet flag comes from a string resource, so it follows the resource qualifiers
		// Android picks for the device. On tablets, button6 is hidden.
		if (getString(R.string.tablet).equals("1")) {
			findViewById(R.id.button6).setVisibility(View.GONE);
		}
		// The page count and every per-item array lookup come from titles.length. All other arrays in
		// newsData must be at least that long.
		this.newsData = ApiHelper.primaryConfig;
		try
		{
			// Without extras, the NullPointerException is swallowed. The pager then opens at item
			// 0 and sharing starts from an empty shareBundle.
			this.shareBundle = getIntent().getExtras();
		    this.currentPosition = this.shareBundle.getInt("pos");
		}
		catch (NullPointerException e) { this.shareBundle = new Bundle(); }
		// The starting font step comes from "fontsize_key" in the same store the bookmarks use,
		// with a default of 3.
		SharedPreferences sp = getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		this.fontLevel = sp.getInt("fontsize_key", 3);
		ViewPager viewPager = findViewById(R.id.pager);
		LayoutInflater inflater = LayoutInflater.from(this);
		this.itemViewList = new ArrayList<View>();
		// Both arrays are sized by the title count, so index j lines up with every newsData array.
		this.itemViews = new View[this.newsData.titles.length];
		this.itemReady = new Boolean[this.newsData.titles.length];
		int j = 0;
		while (j < this.newsData.titles.length)
		{
			this.itemReady[j] = false;
			this.itemViews[j] = inflater.inflate(R.layout.isdhomedetailitem, null);
			TextView p_post_txt = this.itemViews[j].findViewById(R.id.pos_text);
			// Page counter text. j + 1 is added before the string join, so page j = 2 of 10 titles
			// shows "3/10".
			p_post_txt.setText(j + 1 + "/" + this.newsData.titles.length);
			((TextView)this.itemViews[j].findViewById(R.id.title)).setText(this.newsData.titles[j]);
			TextView dateText = this.itemViews[j].findViewById(R.id.title_date);
			// The pubDates array holds the date text here. A value containing a comma gets the short
			// format, and anything else gets the long format.
			if (this.newsData.pubDates[j].indexOf(",") == -1) {
				dateText.setText( this.newsData.formatLongDate(this, this.newsData.pubDates[j]));
			} else {
				dateText.setText( this.newsData.formatShortDate(this, this.newsData.pubDates[j]));
			}
			TextView p_body_text = this.itemViews[j].findViewById(R.id.main);
			// The body HTML is rendered as styled text, and taps on it go to TextClickListener.
			p_body_text.setText(Html.fromHtml(this.newsData.newsDetails[j]));
			p_body_text.setAutoLinkMask(Linkify.ALL);
			p_body_text.setOnClickListener(new TextClickListener(this));
			// Tablet and phone each have a size table for steps 1 to 7. A stored step outside that
			// range matches no case and leaves the layout's own sizes.
			if (getString(R.string.tablet).equals("1")) {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(17.0F);
					p_post_txt.setTextSize(17.0F);
					break;
				case 2:
					p_body_text.setTextSize(19.0F);
					p_post_txt.setTextSize(19.0F);
					break;
				case 3:
					p_body_text.setTextSize(21.0F);
					p_post_txt.setTextSize(21.0F);
					break;
				case 4:
					p_body_text.setTextSize(23.0F);
					p_post_txt.setTextSize(23.0F);
					break;
				case 5:
					p_body_text.setTextSize(27.0F);
					p_post_txt.setTextSize(27.0F);
					break;
				case 6:
					p_body_text.setTextSize(31.0F);
					p_post_txt.setTextSize(31.0F);
					break;
				case 7:
					p_body_text.setTextSize(35.0F);
					p_post_txt.setTextSize(35.0F);
				}
			} else {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(12.0F);
					p_post_txt.setTextSize(12.0F);
					break;
				case 2:
					p_body_text.setTextSize(14.0F);
					p_post_txt.setTextSize(14.0F);
					break;
				case 3:
					p_body_text.setTextSize(16.0F);
					p_post_txt.setTextSize(16.0F);
					break;
				case 4:
					p_body_text.setTextSize(18.0F);
					p_post_txt.setTextSize(18.0F);
					break;
				case 5:
					p_body_text.setTextSize(22.0F);
					p_post_txt.setTextSize(22.0F);
					break;
				case 6:
					p_body_text.setTextSize(26.0F);
					p_post_txt.setTextSize(26.0F);
					break;
				case 7:
					p_body_text.setTextSize(30.0F);
					p_post_txt.setTextSize(30.0F);
				}
			}
			// The list keeps the order of itemViews, so the pager position equals the item index.
			this.itemViewList.add(this.itemViews[j]);

			++j;
		}

		// The adapter gets the full page list. setCurrentItem then moves to currentPosition with
		// smooth scrolling.
		viewPager.setAdapter(new PageAdapter(this.itemViewList));
		viewPager.setCurrentItem(this.currentPosition, true);
		// The page listener and back button handler both receive this activity so they can act on
		// its state.
		viewPager.setOnPageChangeListener(new ArticlePageChangeListener(this));
		Button backButton = findViewById(R.id.back_btn);
		backButton.setOnClickListener(new BackButtonListener(this));
		}

	@Override
	public void onBitmapLoaded(Bitmap bitmap, Boolean success, int index, int code) {
	       // itemViews is null after onDestroy, so a bitmap that arrives late posts nothing and
	       // touches no released views.
	       if (this.itemViews != null) {
	       	Runnable task;
	          // success together with code 0 or 1 selects one of four runnables. Any other code value
	          // is ignored. The view changes are posted with runOnUiThread so they run on the UI
	          // thread whatever thread delivers the callback.
	          if ((success) && (code == 0)) {
	        	  task = new SetImageRunnable(this, index,bitmap);
	        	  runOnUiThread(task);
	          } else if ((success) && (code == 1)) {
	        	  task = new SetVideoThumbRunnable(this, index,
	                    bitmap);
	        	  runOnUiThread(task);
	          } else if ((!success) && (code == 0)) {
	                 task = new SetVideoBackgroundRunnable(this,
	                   index);
	                 runOnUiThread(task);
	            } else if ((!success) && (code == 1)) {
	                task = new SetVideoImageBackgroundRunnable(
	                    this, index);
	                runOnUiThread(task);
	            } else {
	    			return;
	    				}
	        }
	    }
	/**
	 * Maps fontLevel to the same sp sizes the body text uses. For example, step 4 gives 18 on a
	 * phone and 23 on a tablet. Any step outside 1 to 7 falls through to 3.
	 */
	public int getFontSizeValue() {
		if (getString(R.string.tablet).equals("1")) {
			switch (ISDHomeDetailView.this.fontLevel) {
			case 1:
				return 17;
			case 2:
				return 19;
			case 3:
				return 21;
			case 4:
				return 23;
			case 5:
				return 27;
			case 6:
				return 31;
			case 7:
				return 35;
			}
		} else {
			switch (ISDHomeDetailView.this.fontLevel) {
			case 1:
				return 12;
			case 2:
				return 14;
			case 3:
				return 16;
			case 4:
				return 18;
			case 5:
				return 22;
			case 6:
				return 26;
			case 7:
				return 30;
			}
		}
		return 3;
	}

	/**
	 * Lowers the step by one, stopping at 1, then resizes the body, counter and transcript text on
	 * every page. At step 1 the step stays put, but the sizes are still reapplied.
	 */
	public void fontdown(View view) {
		if (this.fontLevel > 1) {
			this.fontLevel -= 1;
		}
		for (int i = 0; i < this.itemViews.length; ++i) {
			TextView p_body_text = this.itemViews[i].findViewById(R.id.main);
			TextView p_post_txt = this.itemViews[i].findViewById(R.id.pos_text);
			TextView t_transcription = this.itemViews[i].findViewById(R.id.transcriptTxt);
			// The transcript size comes from getFontSizeValue, while the body and counter use the
			// switch tables. Both give the same size for steps 1 to 7.
			float fontSize = getFontSizeValue();
			t_transcription.setTextSize(fontSize);
			if (getString(R.string.tablet).equals("1")) {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(17.0F);
					p_post_txt.setTextSize(17.0F);
					break;
				case 2:
					p_body_text.setTextSize(19.0F);
					p_post_txt.setTextSize(19.0F);
					break;
				case 3:
					p_body_text.setTextSize(21.0F);
					p_post_txt.setTextSize(21.0F);
					break;
				case 4:
					p_body_text.setTextSize(23.0F);
					p_post_txt.setTextSize(23.0F);
					break;
				case 5:
					p_body_text.setTextSize(27.0F);
					p_post_txt.setTextSize(27.0F);
					break;
				case 6:
					p_body_text.setTextSize(31.0F);
					p_post_txt.setTextSize(31.0F);
					break;
				case 7:
					p_body_text.setTextSize(35.0F);
					p_post_txt.setTextSize(35.0F);
				}
			} else {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(12.0F);
					p_post_txt.setTextSize(12.0F);
					break;
				case 2:
					p_body_text.setTextSize(14.0F);
					p_post_txt.setTextSize(14.0F);
					break;
				case 3:
					p_body_text.setTextSize(16.0F);
					p_post_txt.setTextSize(16.0F);
					break;
				case 4:
					p_body_text.setTextSize(18.0F);
					p_post_txt.setTextSize(18.0F);
					break;
				case 5:
					p_body_text.setTextSize(22.0F);
					p_post_txt.setTextSize(22.0F);
					break;
				case 6:
					p_body_text.setTextSize(26.0F);
					p_post_txt.setTextSize(26.0F);
					break;
				case 7:
					p_body_text.setTextSize(30.0F);
					p_post_txt.setTextSize(30.0F);
				}
			}
		}
	}

	/**
	 * Raises the step by one, stopping at 7, and resizes every page the same way fontdown does.
	 * For example, step 3 on a phone becomes 4, so body text goes from 16 to 18 sp.
	 */
	public void fontup(View view)
	{
		if (this.fontLevel < 7) {
			this.fontLevel += 1;
		}
		for (int i = 0; i < this.itemViews.length; ++i) {
			TextView p_body_text = this.itemViews[i].findViewById(R.id.main);
			TextView p_post_txt = this.itemViews[i].findViewById(R.id.pos_text);
			TextView t_transcription = this.itemViews[i].findViewById(R.id.transcriptTxt);
			float fontSize = getFontSizeValue();
			t_transcription.setTextSize(fontSize);
			if (getString(R.string.tablet).equals("1")) {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(17.0F);
					p_post_txt.setTextSize(17.0F);
					break;
				case 2:
					p_body_text.setTextSize(19.0F);
					p_post_txt.setTextSize(19.0F);
					break;
				case 3:
					p_body_text.setTextSize(21.0F);
					p_post_txt.setTextSize(21.0F);
					break;
				case 4:
					p_body_text.setTextSize(23.0F);
					p_post_txt.setTextSize(23.0F);
					break;
				case 5:
					p_body_text.setTextSize(27.0F);
					p_post_txt.setTextSize(27.0F);
					break;
				case 6:
					p_body_text.setTextSize(31.0F);
					p_post_txt.setTextSize(31.0F);
					break;
				case 7:
					p_body_text.setTextSize(35.0F);
					p_post_txt.setTextSize(35.0F);
				}
			} else {
				switch (this.fontLevel) {
				case 1:
					p_body_text.setTextSize(12.0F);
					p_post_txt.setTextSize(12.0F);
					break;
				case 2:
					p_body_text.setTextSize(14.0F);
					p_post_txt.setTextSize(14.0F);
					break;
				case 3:
					p_body_text.setTextSize(16.0F);
					p_post_txt.setTextSize(16.0F);
					break;
				case 4:
					p_body_text.setTextSize(18.0F);
					p_post_txt.setTextSize(18.0F);
					break;
				case 5:
					p_body_text.setTextSize(22.0F);
					p_post_txt.setTextSize(22.0F);
					break;
				case 6:
					p_body_text.setTextSize(26.0F);
					p_post_txt.setTextSize(26.0F);
					break;
				case 7:
					p_body_text.setTextSize(30.0F);
					p_post_txt.setTextSize(30.0F);
				}
			}
		}
	}

	/**
	 * Hides the top and footer bars. This method only enters full screen, and onBackPressed is
	 * what leaves it.
	 */
	public void fullscr(View view) {
		// A second call while already in full screen does nothing.
		if (!this.fullScreen) {
			findViewById(R.id.topbar).setVisibility(View.GONE);
			findViewById(R.id.footerbar).setVisibility(View.GONE);
			this.fullScreen = true;
		}
	}

	/**
	 * Switches every page between black backgrounds with white text and the reverse. It chooses by
	 * the flag read at entry, then flips the flag.
	 */
	public void nightmode(View view) {
		Boolean wasNightMode = this.nightMode;
		int i = 0;
		if (!wasNightMode) {
			for (i = 0; i < this.itemViews.length; ++i) {
				TextView p_body_text = this.itemViews[i].findViewById(R.id.main);
				p_body_text.setBackgroundColor(getResources().getColor(R.color.black));
				p_body_text.setTextColor(getResources().getColor(R.color.white));
				((TextView) this.itemViews[i].findViewById(R.id.pos_text)).setTextColor(getResources().getColor(R.color.white));
		    	((RelativeLayout) this.itemViews[i].findViewById(R.id.imimage)).setBackgroundColor(getResources().getColor(R.color.black));
		    	((RelativeLayout) this.itemViews[i].findViewById(R.id.imvideo)).setBackgroundColor(getResources().getColor(R.color.black));
		    	((LinearLayout) this.itemViews[i].findViewById(R.id.lilayout)).setBackgroundColor(getResources().getColor(R.color.black));
				((ScrollView) this.itemViews[i].findViewById(R.id.scrollView1)).setBackgroundColor(getResources().getColor(R.color.black));
		    	((ImageView) this.itemViews[i].findViewById(R.id.imageview)).setBackgroundColor(getResources().getColor(R.color.black));
		    	((ImageView) this.itemViews[i].findViewById(R.id.imagevideo)).setBackgroundColor(getResources().getColor(R.color.black));
		    	((TextView) this.itemViews[i].findViewById(R.id.transcriptTxt)).setTextColor(getResources().getColor(R.color.white));
			}
			this.nightMode = true;
		} else {
			for (i = 0; i < this.itemViews.length; ++i) {
				TextView p_body_text = this.itemViews[i].findViewById(R.id.main);
				p_body_text.setBackgroundColor(getResources().getColor(R.color.white));
				p_body_text.setTextColor(getResources().getColor(R.color.black));
				((TextView) this.itemViews[i].findViewById(R.id.pos_text)).setTextColor(getResources().getColor(R.color.black));
		    	((RelativeLayout) this.itemViews[i].findViewById(R.id.imimage)).setBackgroundColor(getResources().getColor(R.color.white));
		    	((RelativeLayout) this.itemViews[i].findViewById(R.id.imvideo)).setBackgroundColor(getResources().getColor(R.color.white));
		    	((LinearLayout) this.itemViews[i].findViewById(R.id.lilayout)).setBackgroundColor(getResources().getColor(R.color.white));
				((ScrollView) this.itemViews[i].findViewById(R.id.scrollView1)).setBackgroundColor(getResources().getColor(R.color.white));
		    	((ImageView) this.itemViews[i].findViewById(R.id.imageview)).setBackgroundColor(getResources().getColor(R.color.white));
		    	((ImageView) this.itemViews[i].findViewById(R.id.imagevideo)).setBackgroundColor(getResources().getColor(R.color.white));
		    	((TextView) this.itemViews[i].findViewById(R.id.transcriptTxt)).setTextColor(getResources().getColor(R.color.black));
			}
			this.nightMode = false;
		}
	}

	/**
	 * Left empty, so whatever arrives through this FeedCallback method changes nothing here.
	 */
	@Override
	public void onDataLoaded(Object data, Boolean success, int type, int step) {
	}

	/**
	 * Builds the share data for the current item in shareBundle and shows a ShareDialogFragment
	 * with that bundle as its arguments.
	 */
	public void sharebtn(View view) {
		StringBuilder builder = StringUtils.newBuilder("");
		// The title and the link in a paragraph are rendered from HTML and appended as text, so
		// "share" holds the text with the tags removed.
		Spanned shareText = Html.fromHtml(this.newsData.titles[this.currentPosition] + "<p>" + this.newsData.links[this.currentPosition] + "</p>");
		String share = builder.append(shareText).toString();
		// This writes into the bundle that opened the screen, or an empty one when it had no
		// extras.
		this.shareBundle.putString("share", share);
		String htmltext;
		htmltext = this.newsData.titles[this.currentPosition];
		StringUtils.putHtmlText(htmltext, this.shareBundle, "title");
		htmltext = this.newsData.links[this.currentPosition];
		StringUtils.putHtmlText(htmltext, this.shareBundle, "link");
		// The thumbnails entry is what goes out as the picture under "pic".
		htmltext = this.newsData.thumbnails[this.currentPosition];
		StringUtils.putHtmlText(htmltext, this.shareBundle, "pic");
		// The newsDetails array holds the HTML body. It is shared as plain text under "cont".
		String content = Html.fromHtml(this.newsData.newsDetails[this.currentPosition]).toString();
		this.shareBundle.putString("cont", content);
		// The Intent only carries the bundle into setArguments and is never started.
		Intent intent = new Intent();
		intent.putExtras(this.shareBundle);
		FragmentManager fm = getFragmentManager();
		ShareDialogFragment sharedialog = new ShareDialogFragment();
		sharedialog.setArguments(intent.getExtras());
		sharedialog.show(fm, "dialog");
	}

	@Override
	public void onBackPressed() {
		if (this.fullScreen) {
			findViewById(R.id.topbar).setVisibility(View.VISIBLE);
			findViewById(R.id.footerbar).setVisibility(View.VISIBLE);
			this.fullScreen = false;
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onDestroy() {
		// Clears the image and video bitmaps from every page before dropping the references.
		// Nulling itemViews also makes onBitmapLoaded ignore later callbacks.
		ImageView imageView;
		for (int i = 0; i < this.itemViews.length; ++i) {
			imageView = this.itemViews[i].findViewById(R.id.imageview);
			imageView.setImageBitmap(null);
			imageView = this.itemViews[i].findViewById(R.id.imagevideo);
			imageView.setImageBitmap(null);
		}
		this.itemViews = null;
		this.itemViewList = null;
		this.newsData = null;
		this.shareBundle = null;
		
		// The base class teardown runs last, after this activity's own cleanup.
		super.onDestroy();
	}
	/**
	 * These static accessors expose the activity's fields when given the activity. getItemViews
	 * and getNewsData return null after onDestroy.
	 */
	public static NewsItemData getNewsData(ISDHomeDetailView view) {
		return view.newsData;
	}
	public static View[] getItemViews(ISDHomeDetailView view) {
		return view.itemViews;
	}
	public static Boolean[] getItemReady(ISDHomeDetailView view) {
		return view.itemReady;
	}
	/**
	 * Stores the new position and returns it. bookmark, exlink and sharebtn then act on that item.
	 */
	public static int setCurrentPosition(ISDHomeDetailView view, int position) {
		return view.currentPosition = position;
	}
	/**
	 * Lets other code check whether the bars are hidden before acting.
	 */
	public static Boolean getFullScreen(ISDHomeDetailView view) {
		return view.fullScreen;
	}

	}
