/*
 * Shows the language selection layout and gives each of its three choices, the english, hk and cn
 * layouts, its own click listener class, each built with this activity.
 */
package com.jaltanex.govnews_2_1;

import android.os.Bundle;
import android.widget.LinearLayout;

import unnamed.BaseActivity;
import unnamed.ChineseLanguageClickListener;
import unnamed.CnLangClickListener;
import unnamed.EnglishLanguageClickListener;

public class ISDLaunchLangView extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.isdlaunchlangview);
		
		LinearLayout layout = findViewById(R.id.english);
		layout.setOnClickListener(new EnglishLanguageClickListener(this));
		
		layout = findViewById(R.id.hk);
		layout.setOnClickListener(new ChineseLanguageClickListener(this));
		
		layout = findViewById(R.id.cn);
		layout.setOnClickListener(new CnLangClickListener(this));		
	}

}
