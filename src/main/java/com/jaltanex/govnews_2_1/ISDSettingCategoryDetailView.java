package com.jaltanex.govnews_2_1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CategoryDragListener;
import unnamed.StringUtils;
import unnamed.TabListSaveClickListener;
import unnamed.TabOrderAdapter;

/**
 * Lets the user reorder the tabs and saves the order under "tab_list" as concatenated
 * two-character indexes.
 */
public class ISDSettingCategoryDetailView extends BaseActivity {

	// This customized setting list
	public ArrayList<String> tabs;
	
	// The activity list view
	public ListView listView;
	
	// Selected position
	public int selectedIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdsettingcategorydetailview);
		
		// Set the list view
		listView = (ListView) findViewById(R.id.listView1);
		listView.setAdapter(new TabOrderAdapter(this));
		// tabs is the adapter's own list, so reordering the adapter's list is seen here.
		tabs = ((TabOrderAdapter) listView.getAdapter()).tabs;
		
		// Handle view events.
		listView.setOnDragListener(new CategoryDragListener(this));
		// The save listener is attached to the view with the back_btn id.
		final Button saveBtn = findViewById(R.id.back_btn);
		saveBtn.setOnClickListener(new TabListSaveClickListener(this));
	}
	
	/**
	 * Gets the selected position
	 * @param setting
	 * @return
	 */
	public static int getSelectedIndex(ISDSettingCategoryDetailView setting) {
		return setting.selectedIndex;
	}

	/**
	 * Sets the selected position
	 * @param setting
	 * @param selectedIndex
	 * @return
	 */
	public static int setSelectedIndex(ISDSettingCategoryDetailView setting, int selectedIndex) {
		return setting.selectedIndex = selectedIndex;
	}

	/**
	 * @return The ListView.
	 */
	public static ListView getListView(ISDSettingCategoryDetailView setting) {
		return setting.listView;
	}

	/**
	 * @param setting
	 * @return The tabs.
	 */
	public static ArrayList getTabs(ISDSettingCategoryDetailView setting) {
		return setting.tabs;
	}
	
	/**
	 * @param i The start position
	 * @return suffix
	 */
	public String buildNumberSuffix(int i) {
		// Appends every number from i+1 through 16. Example: i = 13 gives "141516", and i = 16 or
		// more gives "".
		String suffix = "";
		for (i = i + 1; i < 17; i++) {
			suffix = StringUtils.newBuilder(suffix).append(String.valueOf(i)).toString();
		}	
		return suffix;
	}
	/**
	 * Save the new order.
	 */
	@Override
	public void onBackPressed() {
		// The superclass call runs first. The order is still saved and home restarted afterwards.
		super.onBackPressed();

		// Process the order.
		String tabList = "";
		for (int i = 0; i < tabs.size(); i++) {
			// Each tab string must be at least two characters long, or substring(0, 2) throws.
			String tab = tabs.get(i);
			
			// Get the index per se
			String index = tab.substring(0, 2);
			
			// Append it to this new order
			tabList = StringUtils.newBuilder(tabList).append(index).toString();
		}
		
		// Fill in the remaining continuous indexes.
		tabList = StringUtils.newBuilder(tabList).append(buildNumberSuffix(tabs.size())).toString();
		
		// Save order.
		SharedPreferences store = getSharedPreferences("preferences_key", Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = store.edit();
		editor.putString("tab_list", tabList);
		editor.commit();

		// Go home
		Intent mainActivity = new Intent();
		// CLEAR_TASK with NEW_TASK empties the back stack and starts home as the root of a new
		// task.
		mainActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
		mainActivity.setClass(this, ISDHomeMasterView.class);
		startActivity(mainActivity);	
	}
}
