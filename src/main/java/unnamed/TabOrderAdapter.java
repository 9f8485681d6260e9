/*
 * Adapter for the tab settings list, where each row shows a tab label, a checkbox saved per tab,
 * and a handle that starts a drag. The constructor builds the tab list from the tab_name resource
 * array plus per-language custom entries stored as JSON. It then orders the list by a saved
 * 32-character code made of two-digit positions. Each entry starts with a two-character key that
 * names its select_tab preference, and the rest is the label. setDragState picks the row that
 * getView hides while a drag is active.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltanex.govnews_2_1.R;

import java.util.ArrayList;

import org.json.JSONArray;

public  class TabOrderAdapter extends BaseAdapter {
	
	public ArrayList<String> tabs ;
	public Activity activity;
	/**
	 * Row index that getView hides while dragging is true.
	 */
	public int hiddenIndex = 0;
	public int dropIndex = 0;
	public boolean dragging = false;
	
	public TabOrderAdapter(Activity activity) {
		this.activity = activity;
		tabs = new ArrayList<String>();
		
		String tabBackup[] =  activity.getResources().getStringArray(R.array.tab_name);
		ArrayList<String> tabModel = new ArrayList<String>();
		
		for (int i = 0; i < tabBackup.length; i++) { //set default value
			tabModel.add(tabBackup[i]);
		}		
		SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("preferences_key", activity.MODE_PRIVATE);
		// A single space stands for no saved order.
		String tabType = prefs.getString("tab_list", " ");
		int langID = prefs.getInt("language_key", 1);  //default language = 1
		JSONArray jPost;
		//custom added tab
		try {			
			// Custom tabs are kept under DynamicMenu plus the language id, for example
			// DynamicMenu1; empty strings are skipped.
			jPost = new JSONArray(prefs.getString("DynamicMenu"+langID, "[]"));
			for (int i=0; i<jPost.length(); i++) {
				if(!jPost.getString(i).equals("")){
					tabModel.add( jPost.getString(i));
				}
			}
		
			// Only a 32-character code is used, enough for 16 tabs at two digits each; any other
			// length falls back to the default order.
			if(tabType.length()!=32){
				tabType = " ";
			}
			
			if(!tabType.equals(" ")){
				for (int i = 0; i < tabModel.size(); i++) {
					// Slot i reads characters 2i and 2i+1 as a one-based index, so a code starting
					// "0302" puts tabModel item 2 first, then item 1.
					int j=Integer.parseInt(tabType.substring(0+(i*2), 2+(i*2) ))-1;
					// Indexes at or past the end of tabModel add nothing.
					if (tabModel.size()>j) {
						tabs.add(tabModel.get(j));
					}
				}
			}else{
				for (int i = 0; i < tabModel.size(); i++) {
					tabs.add(tabModel.get(i));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	public static ArrayList<String> getTabs(TabOrderAdapter adapter) {
		return adapter.tabs;
	}

	public static Activity getActivity(TabOrderAdapter adapter) {
		return adapter.activity;
	}

	/**
	 * The new state takes effect on the next getView call.
	 */
	public void setDragState(int index,Boolean state){
		hiddenIndex = index;
		dragging = state;
	}
	@Override
	public int getCount() {
		return tabs.size();
	}
	@Override
	public Object getItem(int position) {
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		convertView =  activity.getLayoutInflater().inflate(R.layout.isdsettingcategorydetailitem, null);
		SharedPreferences prefs = activity.getApplicationContext().getSharedPreferences("preferences_key", activity.MODE_PRIVATE);
		// The row stays laid out but invisible, so it keeps its space as a gap.
		if(dragging && position ==hiddenIndex){
			convertView.setVisibility(View.INVISIBLE);
		}
		
		TextView textView_tab = (TextView) convertView
				.findViewById(R.id.textView1);
		CheckBox checkBox_tab=(CheckBox)convertView.findViewById(R.id.imageView1);
		ImageView ImageView_showmore=(ImageView)convertView.findViewById(R.id.imageView2);
		RelativeLayout rl_move=(RelativeLayout)convertView.findViewById(R.id.rlmove);
		
		// The first two characters are the key and the rest is the label, so "01News" shows
		// "News".
		String tab_data = tabs.get(position).toString().substring(2);
		
		textView_tab.setText(tab_data);
		textView_tab.setContentDescription(tab_data);
		ImageView_showmore.setContentDescription(tab_data
				+ activity.getString(R.string.btn_reorder)
				+ activity.getString(R.string.btn));
		

		// Each tab's checked state is stored under select_tab plus its key, for example
		// select_tab01, and defaults to true.
		boolean selected = prefs.getBoolean("select_tab" + tabs.get(position).subSequence(0, 2), true);
		checkBox_tab.setChecked(selected);
		checkBox_tab.setContentDescription(activity.getString(R.string.newsCatCheckbox));
		
		checkBox_tab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				SharedPreferences  prefs =  activity.getApplicationContext().getSharedPreferences("preferences_key", activity.MODE_PRIVATE);
				// The final position captured from getView ties this listener to the row it was
				// made for; commit writes synchronously.
				prefs.edit().putBoolean("select_tab" + tabs.get(position).subSequence(0, 2), isChecked).commit();
								
			}
		});
		ImageView_showmore.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// The clip label is the full entry, and its one item holds the position as text;
				// startDrag also gets the position as local state.
				ClipData data = new ClipData(tabs.get(position).toString(), new String[]{},new ClipData.Item(position+""));
	              // Instantiates the drag shadow builder.
	              View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder((ViewGroup) ((View)v.getParent().getParent())) ;
	              
	              ((View)v.getParent().getParent()).startDrag(data, shadowBuilder,  position, 0);
				// Returning false leaves the long click unconsumed.
				return false;
			}
		});
		return convertView;
	}

}
