package unnamed;

import android.content.Context;
import android.content.Intent;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.ISDLaunchLangView;
import com.jaltanex.govnews_2_1.ISDSplashScreen;

/**
 * Keeps the splash on screen for a moment, then opens the language chooser when no language has
 * been chosen yet (no language_key stored), else the main screen, and finishes the splash.
 */
public class SplashLoader extends Thread {
    public final ISDSplashScreen splash;

    public SplashLoader(ISDSplashScreen splash) {
        this.splash = splash;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
        }
        splash.runOnUiThread(new Runnable() {
            public void run() {
                boolean chosen = splash.getSharedPreferences("preferences_key", Context.MODE_PRIVATE).contains("language_key");
                splash.startActivity(new Intent(splash, chosen ? ISDHomeMasterView.class : ISDLaunchLangView.class));
                splash.finish();
            }
        });
    }
}
