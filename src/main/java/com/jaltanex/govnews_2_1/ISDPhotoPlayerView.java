package com.jaltanex.govnews_2_1;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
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

import unnamed.BitmapLoadListener;
import unnamed.BaseActivity;
import unnamed.PageAdapter;
import unnamed.LoadingImageRunnable;
import unnamed.LoadingPlaceholderRunnable;
import unnamed.NewsItemData;
import unnamed.BackButtonListener;
import unnamed.PhotoPlayerPageChangeListener;
import unnamed.ApiHelper;
import unnamed.SetBitmapRunnable;
import unnamed.ShareDialogFragment;
import unnamed.StringUtils;

/**
 * Pager over the items in ApiHelper.secondaryConfig, with one inflated page per id. Bitmap
 * callbacks from BitmapLoadListener reach the page views only through runOnUiThread.
 */
public class ISDPhotoPlayerView extends BaseActivity implements BitmapLoadListener {

	public ProgressDialog loadingDialog;

	public NewsItemData items;

    public ViewPager pager;

    /*
    Current view position (0-based position);
     */
    public int position = 0;

    public List<View> pageViews;

    public View[] itemViews;

    public TextView positionText;

	/*
	One flag per page; element 'i' corresponds to element 'i' of the
	itemViews array. All flags start as false.
 	*/
	public Boolean[] itemFlags;

    /*
    Extras of the launching intent; also handed to the share dialog.
     */
    public Bundle args;

	public int fontSize=3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.isdphotoplayerview);

        loadingDialog = new ProgressDialog(this,android.R.style.Theme_Panel);
        loadingDialog.setIndeterminate(true);
        loadingDialog.show();

		// Load data to fill up the page for this call..
		items = ApiHelper.secondaryConfig;

		// Load the position of this photo
		try{
            args = getIntent().getExtras();
            // If the intent has no extras, the exception is swallowed and position stays 0, so the
            // pager opens on the first item.
            position = args.getInt("pos");
        }catch(Exception e){}

		// Get user defined font size
		SharedPreferences preferences = getSharedPreferences("preferences_key",
				MODE_PRIVATE);
		fontSize = preferences.getInt("fontsize_key", 3);

		// Create the page adapter and view list....
		pager = (ViewPager) findViewById(R.id.pager);
        positionText = (TextView) findViewById(R.id.pos_text);

		LayoutInflater inflater = LayoutInflater.from(this);
		// This list will hold all GUI elements for this page.
		pageViews = new ArrayList<View>();

		// One inflated page view per item.
		itemViews = new View[items.titles.length];

		// This array has the same length as titles, so itemFlags, itemViews and pageViews share one
		// index per page.
		itemFlags = new Boolean[items.titles.length];

		// Create a new layout view for each item. Using the number of the titles
		// here but it could be any other one.
		for (int i = 0; i < items.titles.length; i++) {
			itemFlags[i] = false;
			itemViews[i] = inflater.inflate(R.layout.isdphotoplayeritem, null);

			// Headline...
			((TextView) itemViews[i].findViewById(R.id.title)).setText(items.getImageTitle(i));
			String content = items.getImageCaption(i);
			TextView contentText = itemViews[i].findViewById(R.id.main_text);
			contentText.setText(Html.fromHtml(content));
			contentText.setAutoLinkMask(Linkify.ALL);

			ImageView imageView = itemViews[i].findViewById(R.id.imageview);
			imageView.setContentDescription(items.getImageTitle(i));

			// Set items' text size based on user settings.
			if (getString(R.string.tablet).equals("1")){
				// Tablet table for font levels 1–7 in sp: 17, 19, 21, 23, 27, 31, 35. The default
				// level 3 gives 21, and a level outside 1–7 keeps the layout's size. positionText
				// gets the same value on every pass.
				switch (fontSize) {
					case 7:
						contentText.setTextSize(35);
						positionText.setTextSize(35);
						break;
					case 6:
						contentText.setTextSize(31);
						positionText.setTextSize(31);
						break;
					case 5:
						contentText.setTextSize(27);
						positionText.setTextSize(27);
						break;
					case 4:
						contentText.setTextSize(23);
						positionText.setTextSize(23);
						break;
					case 3:
						contentText.setTextSize(21);
						positionText.setTextSize(21);
						break;
					case 2:
						contentText.setTextSize(19);
						positionText.setTextSize(19);
						break;
					case 1:
						contentText.setTextSize(17);
						positionText.setTextSize(17);
						break;
					default:
						break;
				}
			} else {
				// Phone table for levels 1–7 in sp: 12, 14, 16, 18, 22, 26, 30, so level 3 gives
				// 16.
				switch (fontSize) {
					case 7:
						contentText.setTextSize(30);
						positionText.setTextSize(30);
						break;
					case 6:
						contentText.setTextSize(26);
						positionText.setTextSize(26);
						break;
					case 5:
						contentText.setTextSize(22);
						positionText.setTextSize(22);
						break;
					case 4:
						contentText.setTextSize(18);
						positionText.setTextSize(18);
						break;
					case 3:
						contentText.setTextSize(16);
						positionText.setTextSize(16);
						break;
					case 2:
						contentText.setTextSize(14);
						positionText.setTextSize(14);
						break;
					case 1:
						contentText.setTextSize(12);
						positionText.setTextSize(12);
						break;
					default:
						break;
				}
			}
			pageViews.add(itemViews[i]);
		}
		pager.setAdapter(new PageAdapter(pageViews));
		// This runs after setAdapter because ViewPager ignores a jump while it has no adapter. The
		// page listener is attached only afterwards, so it gets no callback for this first jump.
		pager.setCurrentItem(position,true);

        pager.setOnPageChangeListener(new PhotoPlayerPageChangeListener(this));

        ((Button) findViewById(R.id.back_btn)).setOnClickListener(new BackButtonListener(this));

        loadingDialog.dismiss();
	}

    /**
     * Shares the item at the current position. The keys are filled as follows: "title" from titles,
     * "link" from links, "pic" from thumbnails, "cont" from newsDetails reduced to plain text, and "share"
     * from titles plus links. args is changed in place, so each tap overwrites the same keys.
     */
    public void sharebtn(View view) {
        // Gather data from the news item, format it, and send to sharedialogfragment....
        String share = StringUtils.newBuilder("").append(Html.fromHtml(items.titles[position] + "<p>" + items.links[position] + "</p>" )).toString();

        // Put all the strings into the dialog arguments...
        args.putString("share", share);
        StringUtils.putHtmlText( items.titles[position], args, "title" );
        StringUtils.putHtmlText( items.links[position],args, "link" );
        StringUtils.putHtmlText( items.thumbnails[position], args, "pic" );
        String content = Html.fromHtml(items.newsDetails[position]).toString();
        args.putString("cont",content);

        // Pass the data to the share dialog through an Intent's extras
        Intent intent = new Intent();
        intent.putExtras(args);

        FragmentManager fm = getFragmentManager();
        DialogFragment dialog = new ShareDialogFragment();
        dialog.setArguments(intent.getExtras());
        dialog.show(fm, "dialog");
    }

    /**
     * These static accessors hand out the live fields rather than copies, so changes made through
     * them act on this activity directly.
     */
    public static NewsItemData getItems(ISDPhotoPlayerView view){
        return view.items;
    }

    public static int setPosition(ISDPhotoPlayerView view, int pos){
        view.position = pos;
        return view.position;
    }

    public static TextView getPosText(ISDPhotoPlayerView view){
        return view.positionText;
    }

	public static Boolean[] getItemFlags(ISDPhotoPlayerView view){
		return view.itemFlags;
	}

	public static View[] getItemViews(ISDPhotoPlayerView view){
		return view.itemViews;
	}

	/**
	 * View changes are posted with runOnUiThread, so this may be called from any thread. Calls
	 * after onDestroy are dropped by the itemViews null check. A failed load with code 1 picks
	 * LoadingImageRunnable, and any other code picks LoadingPlaceholderRunnable.
	 */
	@Override
	public void onBitmapLoaded( final Bitmap bitmap, Boolean success, int index, int code ){
		if (itemViews != null){
			if ( success ){
				runOnUiThread(new SetBitmapRunnable(this,index,bitmap));
			} else{
				// set placeholder image...
				Runnable task = code == 1 ? new LoadingImageRunnable(this,index) :
										new LoadingPlaceholderRunnable(this,index);
				runOnUiThread(task);
			}
		}
	}

	/**
	 * Bitmaps are detached from every page before the arrays are dropped. Nulling itemViews is
	 * what turns later onBitmapLoaded calls into no-ops.
	 */
	@Override
    public void onDestroy(){
		for (int i = 0; i < itemViews.length; i++){
				((ImageView) itemViews[i].findViewById(R.id.imageview)).setImageBitmap(null);
		}
		itemViews = null;
		pageViews = null;
		items = null;
		super.onDestroy();
	}
}
