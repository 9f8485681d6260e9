/*
 * Click handler for the English choice on the language screen. It saves language code 0 under
 * language_key, switches the default locale and the activity's resources to plain "en" with no
 * country, then opens the home screen and closes the language screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDLaunchLangView;

import java.util.Locale;

public class EnglishLanguageClickListener implements View.OnClickListener {

	public final ISDLaunchLangView activity;
	
	public EnglishLanguageClickListener (final ISDLaunchLangView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final SharedPreferences pref = activity.getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = pref.edit();
		editor.putInt("language_key", 0);
		// Code 0 here pairs with code 1 written by the Chinese listener; these are the two values
		// the shown listeners store under language_key.
		editor.commit();
		Locale locale = new Locale("en");  
		   Locale.setDefault(locale);  
		   Configuration config = new Configuration();  
		   config.locale = locale;  
		   activity.getBaseContext().getResources().updateConfiguration(config,activity.getBaseContext().getResources().getDisplayMetrics());  
		   Intent intent = new Intent();
		intent.setClass(activity, ISDHomeMasterView.class);
		activity.startActivity(intent);
		// Without finish the language screen would remain below the home screen and reappear on
		// back.
		activity.finish();
	}

}
