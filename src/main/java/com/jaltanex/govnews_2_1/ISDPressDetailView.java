package com.jaltanex.govnews_2_1;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloseClickListener;
import unnamed.PageAdapter;
import unnamed.NewsItemData;
import unnamed.PressDetailPageListener;
import unnamed.ApiHelper;
import unnamed.ShareDialogFragment;
import unnamed.BaseActivity;
import unnamed.StringUtils;

/**
 * Pager over the items in ApiHelper.primaryConfig, with a WebView on each page. Font
 * stepping, night mode, full screen, sharing, the external link and bookmarks all act on the item
 * at position, or on every page.
 */
public class ISDPressDetailView extends BaseActivity {

	public ProgressDialog loadingDialog;

	public NewsItemData items;

    public ViewPager pager;

    /*
    Current view position (0-based position);
     */
    public int position = 0;

    public List<View> pageViews;

    public View[] itemViews;

	/*
	One flag per page; element 'i' corresponds to element 'i' of the
	itemViews array. All flags start as false.
 	*/
	public Boolean[] itemFlags;

    public Bundle args;

	public int fontSize=3;
	public Boolean nightMode = false;

	public Boolean fullScreen = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.isdhomedetailview);

	    if (getString(R.string.tablet).equals("1")){
			findViewById(R.id.button6).setVisibility(LinearLayout.GONE) ;
	    }
        
        loadingDialog = new ProgressDialog(this,android.R.style.Theme_Panel);
        loadingDialog.setIndeterminate(true);
        loadingDialog.show();

		items = ApiHelper.primaryConfig;

		try{
            args = getIntent().getExtras();
			// If the intent has no extras, the exception is swallowed, position stays 0 and
			// sharing starts from an empty args.
			position = args.getInt("pos");
        }catch(Exception e){args = new Bundle();}

		// Get user defined font size
		SharedPreferences Prefs = getSharedPreferences("preferences_key",
				MODE_PRIVATE);
		fontSize = Prefs.getInt("fontsize_key", 3);

		pager = (ViewPager) findViewById(R.id.pager);
		
		LayoutInflater inflater = LayoutInflater.from(this);
		pageViews = new ArrayList<View>();

		itemViews = new View[items.titles.length];

		itemFlags = new Boolean[items.titles.length];

		// Create a new layout view for each item. Using the number of the titles
		// here but it could be any other one.
		for (int i = 0; i < items.titles.length; i++) {
			itemFlags[i] = false;
			// Each page's HTML is htmlHead, then descriptions[i], the formatted pubDates[i] date, an
			// "i+1/total" counter and htmlTail. The third of ten items shows "3/10". nightmode
			// rebuilds this same markup, so any change here has to be repeated there.
			itemViews[i] = inflater.inflate(R.layout.isdpressdetailview, null);

			// Headline...
			((TextView) itemViews[i].findViewById(R.id.title)).setText(items.titles[i]);

			// Date...
			((TextView) itemViews[i].findViewById(R.id.title_date)).setText(items.formatShortDate(this,items.pubDates[i]));

			((WebView)itemViews[i].findViewById(R.id.webView1)).loadData(
					ApiHelper.htmlHead+items.descriptions[i]+"<br>"+items.formatDateTime(this,items.pubDates[i])+"<br><br><center>"+(i+1)+"/"+items.titles.length+"</center>"+ApiHelper.htmlTail,
						"text/html; charset=UTF-8",
								"UTF-8");

			((WebView)itemViews[i].findViewById(R.id.webView1)).setContentDescription(items.descriptions[i]);
			// Set items' text size based on user settings.
			switch (fontSize) {
				// Maps font levels 1–7 to WebView default sizes 12, 14, 16, 18, 22, 26 and 30; the
				// default level 3 gives 16. fontdown and fontup use the same table, and a level
				// outside 1–7 leaves the WebView default.
				case 7:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(30);
					break;
				case 6:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(26);
					break;
				case 5:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(22);
					break;
				case 4:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(18);
					break;
				case 3:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(16);
					break;
				case 2:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(14);
					break;
				case 1:
					((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(12);
					break;
				default:
					break;
			}
			pageViews.add(itemViews[i]);
		}
		pager.setAdapter(new PageAdapter(pageViews));

		// This runs after setAdapter because ViewPager ignores a jump while it has no adapter. The
		// listener is attached later, so it gets no callback for this first jump.
		pager.setCurrentItem(position,true);

		pager.setOnPageChangeListener(new PressDetailPageListener(this));

        ((Button) findViewById(R.id.back_btn)).setOnClickListener(new CloseClickListener(this));

        loadingDialog.dismiss();
	}

    public void sharebtn(View view) {
        // Gather data from the news item, format it, and send to sharedialogfragment....
        String share_cont = StringUtils.newBuilder("").append(Html.fromHtml(items.titles[position]+"<p>" + items.links[position]+"</p>" )).toString();

        // Put all the strings into the dialog arguments...
        args.putString("share", share_cont);
        StringUtils.putHtmlText( items.titles[position], args, "title" );
        StringUtils.putHtmlText( items.links[position],args, "link" );
        StringUtils.putHtmlText( items.thumbnails[position], args, "pic" );
        String content = Html.fromHtml(items.newsDetails[position]).toString();
        args.putString("cont",content);

       // Pass the data to the share dialog through an Intent's extras
       Intent i = new Intent();
       i.putExtras(args);

       FragmentManager fm = getFragmentManager();
       DialogFragment sd = new ShareDialogFragment();
       sd.setArguments(i.getExtras());
       sd.show(fm, "dialog");

    }

    /**
     * Lowers the level by one, never below 1, and reapplies it to every page. The level lives only
     * in fontSize and preferences are not written, so the next onCreate reads the stored level
     * again. A stored level of 9 becomes 8, which matches no case and changes nothing.
     */
    public void fontdown(View view){
        if (fontSize > 1)
            fontSize--;
        for (int i = 0; i < itemViews.length; i++){
            switch (fontSize) {
                case 1:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(12);
                    break;
                case 2:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(14);
                    break;
                case 3:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(16);
                    break;
                case 4:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(18);
                    break;
                case 5:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(22);
                    break;
                case 6:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(26);
                    break;
                case 7:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(30);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Raises the level by one, never above 7. At 7 the call only reapplies size 30.
     */
    public void fontup(View view){
        if (fontSize < 7)
            fontSize++;
        for (int i = 0; i < itemViews.length; i++){
            switch (fontSize) {
                case 1:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(12);
                    break;
                case 2:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(14);
                    break;
                case 3:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(16);
                    break;
                case 4:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(18);
                    break;
                case 5:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(22);
                    break;
                case 6:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(26);
                    break;
                case 7:
                    ((WebView)itemViews[i].findViewById(R.id.webView1)).getSettings().setDefaultFontSize(30);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hides the top and footer bars once, and a second call does nothing. Only onBackPressed shows
     * them again.
     */
    public void fullscr(View view){
        if (!fullScreen){
            findViewById(R.id.topbar).setVisibility(LinearLayout.GONE);
            findViewById(R.id.footerbar).setVisibility(LinearLayout.GONE);
            fullScreen = true;
        }
    }

    /**
     * Back first leaves full screen. Only when the bars are already visible does it close the
     * activity.
     */
    @Override
    public void onBackPressed(){
        if (fullScreen){
            findViewById(R.id.topbar).setVisibility(LinearLayout.VISIBLE);
            findViewById(R.id.footerbar).setVisibility(LinearLayout.VISIBLE);
            fullScreen = false;
        }else
            super.onBackPressed();
    }

    /**
     * Toggles night mode by recolouring every page and reloading its HTML, wrapped in a white font
     * tag when dark. Reloading leaves the WebView settings alone, so the chosen font size
     * survives.
     */
    public void nightmode(View view){
        String nl = "";
		loadingDialog.show();
        if (!nightMode){
            for (int i = 0; i < itemViews.length; i++){
                RelativeLayout rl = ((RelativeLayout)itemViews[i].findViewById(R.id.pressrl));
                WebView wv = ((WebView)itemViews[i].findViewById(R.id.webView1));
                wv.setBackgroundColor(getResources().getColor(R.color.black));
                rl.setBackgroundColor(getResources().getColor(R.color.black));
                wv.loadData(
                                ApiHelper.htmlHead+"<font color='white'>"+items.descriptions[i]+"<br>"+items.formatDateTime(this,items.pubDates[i])+nl+"<br>"+nl+"<br><center>"+(i+1)+"/"+items.titles.length+"</center></font>"+ApiHelper.htmlTail,
                                "text/html; charset=UTF-8",
                                "UTF-8");
            }
            nightMode = true;
        }else
        {
            for (int i = 0; i < itemViews.length; i++){
                RelativeLayout rl = ((RelativeLayout)itemViews[i].findViewById(R.id.pressrl));
                WebView wv = ((WebView)itemViews[i].findViewById(R.id.webView1));
                wv.setBackgroundColor(getResources().getColor(R.color.white));
                rl.setBackgroundColor(getResources().getColor(R.color.white));
                wv.loadData(
                                ApiHelper.htmlHead+items.descriptions[i]+"<br>"+items.formatDateTime(this,items.pubDates[i])+nl+"<br>"+nl+"<br><center>"+(i+1)+"/"+items.titles.length+"</center>"+ApiHelper.htmlTail,
                                "text/html; charset=UTF-8",
                                "UTF-8");
            }
            nightMode = false;
        }
        loadingDialog.dismiss();
    }

	public static int setPosition(ISDPressDetailView pdv, int pos){
		pdv.position = pos;
		return pdv.position;
	}

	public static Boolean[] getItemFlags(ISDPressDetailView pdv){
		return pdv.itemFlags;
	}

    public void exlink(View view){
        // The value in links[position] is parsed as the URI to open; bookmark compares the same
        // value against stored entries.
        Uri uri = Uri.parse(items.links[position]);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Bookmarks live in preferences as numbered keys with suffixes 0..count-1, and the count is
     * stored under "bm_lenght_key". An item counts as already saved when links[position] equals a
     * stored "bm_getlink_key_" entry, and then only a notice is shown.
     */
    public void bookmark(View v){
        // Check whether this link is already bookmarked
        Boolean redundant = false;
        SharedPreferences Prefs = getSharedPreferences("preferences_key",
                MODE_PRIVATE);
        int count = Prefs.getInt("bm_lenght_key", 0);
        String comptitle;
        for (int i=0;i<count;i++){
            comptitle = Prefs.getString("bm_getlink_key_"+i," ");
            if (items.links[position].equals(comptitle)){
                new AlertDialog.Builder(this).setMessage(R.string.bookmark_same)
                        .setPositiveButton(android.R.string.ok, null).create().show();
                redundant = true;
                break;
            }
        }
        if (!redundant){
            SharedPreferences.Editor editor = Prefs.edit();

            // Each call stores a value under the current key and returns the next key.
            String key = "bm_bm_getvideo_key_key_" + count;
            // Each call stores its value under the key returned by the previous call, so the order
            // of this chain decides every field's key. links must keep landing under
            // "bm_getlink_key_" or the duplicate check stops matching. With count 2, videoUrls
            // go to "bm_bm_getvideo_key_key_2" and links go to "bm_getlink_key_2".
            key = StringUtils.putStringAndConcat(editor, key, items.videoUrls[position], "bm_bm_getvimage_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.videoImages[position], "bm_bm_getimage_caption_textall_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.imageCaptions[position], "bm_bm_getimage_caption_titleall_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.imageTitles[position], "bm_bm_getlargeimageall_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.largeImages[position], "bm_bm_getimage_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.images[position], "bm_bm_getthumbnail_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.thumbnails[position], "bm_bm_getnews_detail_key_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.newsDetails[position], "bm_getdescription_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.descriptions[position], "bm_getpubDate_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.pubDates[position], "bm_getlink_key_", count);
            key = StringUtils.putStringAndConcat(editor, key, items.links[position], "bm_gettitle_key_", count);
            editor.putString(key, items.titles[position]);
            count++;
            // The count is raised in the same commit as the entries, so once committed, suffix
            // count-1 always names a complete bookmark. commit() writes before it returns.
            editor.putInt("bm_lenght_key",count);
            editor.commit();
            // Confirm the new bookmark
            new AlertDialog.Builder(this).setMessage(R.string.bookmarked).setPositiveButton(android.R.string.ok, null)
                    .create().show();
        }
    }
}
