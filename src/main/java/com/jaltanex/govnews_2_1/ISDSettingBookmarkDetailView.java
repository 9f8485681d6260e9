/*
 * Shows the bookmarks kept in the "preferences_key" shared preferences, where "bm_lenght_key"
 * holds the count and each of twelve fields is stored under its own prefix followed by the slot
 * index. onCreate reads every slot into the parallel string arrays, wraps them in bookmarks, sizes
 * the bitmaps cache to match, starts BookmarkLoader and wires the list and button listeners.
 * removeBookmark closes the gap left by a deleted slot using the in-memory bookmarks, and
 * loadBookmarks rebuilds the arrays and bookmarks from the store. The static accessors expose this
 * activity's state to those listener classes.
 */
package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import unnamed.BackButtonListener;
import unnamed.BaseActivity;
import unnamed.BookmarkDeleteClickListener;
import unnamed.BookmarkDialogClickListener;
import unnamed.BookmarkItemClickListener;
import unnamed.BookmarkLoader;
import unnamed.NewsItemData;
import unnamed.StringUtils;

public class ISDSettingBookmarkDetailView extends BaseActivity {

	/**
	 * Parallel arrays: index i of each array holds one field of the same bookmark, and each
	 * array's length is the stored count at the time it was read.
	 */
	public String[] titles, links, pubDates, descriptions, newsDetails,
	thumbnails, images, largeImages, imageTitles, imageCaptions, videoImages, videos;

	public ListView listView;
	/**
	 * Sized in onCreate to the number of bookmarks; loadBookmarks does not resize it.
	 */
	public Bitmap[] bitmaps;
	public NewsItemData bookmarks;
	/**
	 * Set to true by showDeleteDialog; only setConfirmingDelete clears it.
	 */
	public boolean confirmingDelete = false;
	/**
	 * Shifts every slot after position down by one, then lowers the count. For example, with a
	 * count of 4 and position 1, slot 1 gets slot 2's data and slot 2 gets slot 3's data. The
	 * count then becomes 3, so slot 3's keys stay in the store but are no longer read. The data
	 * comes from setting.bookmarks, not the store, so its arrays must hold at least the stored
	 * count. If position is the last slot, no copy runs and only the count drops.
	 */
	public static void removeBookmark(ISDSettingBookmarkDetailView setting, int position) {

		// Retrieve the shared preferences object
		SharedPreferences store = setting.getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);

		// Get the bookmarks array size
		final int sz = store.getInt("bm_lenght_key", 0); 

		// Iterate to the array length
		for (int i = position; i < sz - 1; i++) {

			// Move the next bookmark down into this slot
			int j = i + 1;

			// Prepare to edit the shared preferences
			SharedPreferences.Editor editor = store.edit();
			// This is the first field's key for slot i. Each call below takes the current key and
			// the next field's prefix, and its result is the key for the next write. The chain
			// ends with the id written last, so the prefix order must match the order of the
			// values.
			String key = "bm_bm_getvideo_key_key_" + i;
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.videoUrls[j], "bm_bm_getvimage_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.videoImages[j], "bm_bm_getimage_caption_textall_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.imageCaptions[j], "bm_bm_getimage_caption_titleall_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.imageTitles[j], "bm_bm_getlargeimageall_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.largeImages[j], "bm_bm_getimage_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.images[j], "bm_bm_getthumbnail_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.thumbnails[j], "bm_bm_getnews_detail_key_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.newsDetails[j], "bm_getdescription_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.descriptions[j], "bm_getpubDate_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.pubDates[j], "bm_getlink_key_", i);
			key = StringUtils.putStringAndConcat(editor, key, setting.bookmarks.links[j], "bm_gettitle_key_", i);
			editor.putString(key, setting.bookmarks.titles[j]);

			// Each slot is committed on its own. If the loop stops early, the slots already moved
			// stay written while the count is still the old one.
			editor.commit();
		}

		// Prepare to edit the shared preferences
		SharedPreferences.Editor editor = store.edit();

		// Decrease the bookmark length
		editor.putInt("bm_lenght_key", sz - 1);
		// The count is written only after every slot has moved, so reads until this commit still
		// see the old length.
		editor.commit();
	}

	/**
	 * Reads the store the same way onCreate does, replacing all twelve arrays and bookmarks on the
	 * given activity. The prefixes here must match the ones removeBookmark writes, or a shifted
	 * bookmark would be read under the wrong field. removeBookmark does not refresh bookmarks
	 * itself.
	 */
	public static NewsItemData loadBookmarks(ISDSettingBookmarkDetailView setting) {

		// Retrieve the shared preferences object
		SharedPreferences store = setting.getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);

		// Get the bookmarks array size
		final int sz = store.getInt("bm_lenght_key", 0); 

		// Allocate the memory
		setting.titles = new String[sz];
		setting.links = new String[sz];
		setting.pubDates = new String[sz];
		setting.descriptions = new String[sz];
		setting.newsDetails = new String[sz];
		setting.thumbnails = new String[sz];
		setting.images = new String[sz];
		setting.largeImages = new String[sz];
		setting.imageTitles = new String[sz];
		setting.imageCaptions = new String[sz];
		setting.videoImages = new String[sz];
		setting.videos = new String[sz];

		// Iterate to the array length
		for (int i = 0; i < sz; i++) {
			// Each field is looked up by prefix and slot index, with " " passed as the fallback
			// value.
			setting.videos[i] = StringUtils.getPrefString("bm_bm_getvideo_key_key_", i, store, " ");
			setting.videoImages[i] = StringUtils.getPrefString("bm_bm_getvimage_key_key_", i, store, " ");
			setting.imageCaptions[i] = StringUtils.getPrefString("bm_bm_getimage_caption_textall_key_key_", i, store, " ");
			setting.imageTitles[i] = StringUtils.getPrefString("bm_bm_getimage_caption_titleall_key_key_", i, store, " ");
			setting.largeImages[i] = StringUtils.getPrefString("bm_bm_getlargeimageall_key_key_", i, store, " ");
			setting.images[i] = StringUtils.getPrefString("bm_bm_getimage_key_key_", i, store, " ");
			setting.thumbnails[i] = StringUtils.getPrefString("bm_bm_getthumbnail_key_key_", i, store, " ");
			setting.newsDetails[i] = StringUtils.getPrefString("bm_bm_getnews_detail_key_key_", i, store, " ");
			setting.descriptions[i] = StringUtils.getPrefString("bm_getdescription_key_", i, store, " ");
			setting.pubDates[i] = StringUtils.getPrefString("bm_getpubDate_key_", i, store, " ");
			setting.links[i] = StringUtils.getPrefString("bm_getlink_key_", i, store, " ");
			setting.titles[i] = StringUtils.getPrefString("bm_gettitle_key_", i, store, " ");
		}

		setting.bookmarks = new NewsItemData(setting.titles, setting.links, setting.pubDates, setting.descriptions, setting.descriptions, setting.newsDetails, setting.thumbnails, setting.images, setting.largeImages, setting.imageTitles, setting.imageCaptions, setting.videoImages, setting.videoImages, setting.videos);

		// The returned object is the same one now stored in setting.bookmarks.
		return setting.bookmarks;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.isdsettingbookmarkdetailview);
		listView = (ListView) findViewById(R.id.listView1);
		// Retrieve the shared preferences object
		SharedPreferences store = getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);

		// Get the bookmarks array size
		final int sz = store.getInt("bm_lenght_key", 0);

		// Allocate the memory
		titles = new String[sz];
		links = new String[sz];
		pubDates = new String[sz];
		descriptions = new String[sz];
		newsDetails = new String[sz];
		thumbnails = new String[sz];
		images = new String[sz];
		largeImages = new String[sz];
		imageTitles = new String[sz];
		imageCaptions = new String[sz];
		videoImages = new String[sz];
		videos = new String[sz];

		// Iterate to the array length
		for (int i = 0; i < sz; i++) {
			videos[i] = StringUtils.getPrefString("bm_bm_getvideo_key_key_", i, store, " ");

			videoImages[i] = StringUtils.getPrefString("bm_bm_getvimage_key_key_", i, store, " ");

			imageCaptions[i] = StringUtils.getPrefString("bm_bm_getimage_caption_textall_key_key_", i, store, " ");

			imageTitles[i] = StringUtils.getPrefString("bm_bm_getimage_caption_titleall_key_key_", i, store, " ");
			
			largeImages[i] = StringUtils.getPrefString("bm_bm_getlargeimageall_key_key_", i, store, " ");
			
			images[i] = StringUtils.getPrefString("bm_bm_getimage_key_key_", i, store, " ");
			
			thumbnails[i] = StringUtils.getPrefString("bm_bm_getthumbnail_key_key_", i, store, " ");
			
			newsDetails[i] = StringUtils.getPrefString("bm_bm_getnews_detail_key_key_", i, store, " ");
			
			descriptions[i] = StringUtils.getPrefString("bm_getdescription_key_", i, store, " ");
			
			pubDates[i] = StringUtils.getPrefString("bm_getpubDate_key_", i, store, " ");
			
			links[i] = StringUtils.getPrefString("bm_getlink_key_", i, store, " ");
			
			titles[i] = StringUtils.getPrefString("bm_gettitle_key_", i, store, " ");
		}

		// Set click listener
		listView.setOnItemClickListener(new BookmarkItemClickListener(this));
		// bookmarks must exist before bitmaps is sized from bookmarks.titles and before
		// BookmarkLoader starts with this activity.
		this.bookmarks = new NewsItemData(titles, links, pubDates, descriptions, descriptions, newsDetails, thumbnails, images, largeImages, imageTitles, imageCaptions, videoImages, videoImages, videos);

		// Init the images cache
		bitmaps = new Bitmap[bookmarks.titles.length];

		// Queue work
		new BookmarkLoader(this).start();

		// Listeners.
		final Button backBtn = findViewById(R.id.back_btn);
		backBtn.setOnClickListener(new BackButtonListener(this));

		final Button delBtn = findViewById(R.id.del_btn);
		delBtn.setOnClickListener(new BookmarkDeleteClickListener(this));
	}
	/**
	 * These static getters and setters read or replace fields on the given activity instance. The
	 * setters return the value just assigned.
	 */
	public static boolean getConfirmingDelete(ISDSettingBookmarkDetailView setting) {
		return setting.confirmingDelete;
	}
	public static boolean setConfirmingDelete(ISDSettingBookmarkDetailView setting, boolean confirmingDelete) {
		return setting.confirmingDelete = confirmingDelete;
	}
	public static Bitmap[] setBitmaps(ISDSettingBookmarkDetailView setting, Bitmap[] bitmaps) {
		return setting.bitmaps = bitmaps;
	}
	public static NewsItemData getBookmarks(ISDSettingBookmarkDetailView setting) {
		return setting.bookmarks;
	}
	public static Bitmap[] getBitmaps(ISDSettingBookmarkDetailView setting) {
		return setting.bitmaps;
	}
	public static ListView getListView(ISDSettingBookmarkDetailView setting) {
		return setting.listView;
	}
	/**
	 * The flag is set before the dialog appears, and position is passed to the OK listener so it
	 * can act on that bookmark.
	 */
	public void showDeleteDialog(int position) {
		confirmingDelete = true;

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.delete_book);

		// Back and outside touches do not dismiss the dialog, so it closes only through Cancel or
		// OK.
		builder.setCancelable(false);
		// A null listener means Cancel just closes the dialog. confirmingDelete is not reset here
		// and stays true.
		builder.setNegativeButton(android.R.string.cancel, null);

		builder.setPositiveButton(android.R.string.ok,
				new BookmarkDialogClickListener(this, position));

		final AlertDialog dialog = builder.create();
		dialog.show();
	}
	
}
