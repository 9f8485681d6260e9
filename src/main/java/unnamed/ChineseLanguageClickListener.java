/*
 * Click handler for the Chinese choice on the language screen. It saves language code 1 under
 * language_key, switches the process default locale and the activity's resources to zh-HK, then
 * opens the home screen and closes the language screen.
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

public class ChineseLanguageClickListener implements View.OnClickListener {

	public final ISDLaunchLangView activity;
	
	public ChineseLanguageClickListener (final ISDLaunchLangView activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		final SharedPreferences pref = activity.getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
		final SharedPreferences.Editor editor = pref.edit();
		editor.putInt("language_key", 1);
		// commit writes synchronously before returning, so the stored language code is saved
		// before the locale switch and the next screen starts.
		editor.commit();
		Locale locale = new Locale("zh", "HK");  
		   Locale.setDefault(locale);  
		   Configuration config = new Configuration();  
		   config.locale = locale;  
		   activity.getBaseContext().getResources().updateConfiguration(config,activity.getBaseContext().getResources().getDisplayMetrics());  
		   Intent intent = new Intent();
		intent.setClass(activity, ISDHomeMasterView.class);
		activity.startActivity(intent);
		// Finishing removes the language screen from the back stack, so pressing back on the home
		// screen does not return to it.
		activity.finish();
	}

}
