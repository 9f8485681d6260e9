package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDLaunchLangView;

import java.util.Locale;

/**
 * The "cn" row of the language chooser: stores language_key 2, applies zh_CN and opens the main
 * screen, as the English and Hong Kong rows do for their languages.
 */
public class CnLangClickListener implements View.OnClickListener {
    public final ISDLaunchLangView activity;

    public CnLangClickListener(ISDLaunchLangView activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).edit().putInt("language_key", 2).commit();
        Locale locale = new Locale("zh", "CN");
        Locale.setDefault(locale);
        LocaleUtils.updateLocale(activity.getBaseContext(), locale);
        activity.startActivity(new Intent(activity, ISDHomeMasterView.class));
        activity.finish();
    }
}
