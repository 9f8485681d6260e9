package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part, shared by every test and the start (robolectric.properties names it as the application):
 * before each test the stand-in servers run (stubs/StandIn.java, once per JVM), the device has an ANDROID_ID, the
 * stand-in push service (stubs/PushService.java) is installed for the REGISTER intent, and the stand-in's videos
 * are known to the media player. follow() starts what the app asks for, as a device would.
 */
public class Host extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new TabChildParent());
        records();
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f8a1c2e9b7d3a60");
        ComponentName push = new ComponentName(this, "PushService");
        ShadowPackageManager pm = shadowOf(getPackageManager());
        pm.addServiceIfNotPresent(push);
        pm.addIntentFilterForService(push, new IntentFilter("com.google.android.c2dm.intent.REGISTER"));
        try {
            for (Path feed : Files.newDirectoryStream(Path.of(System.getProperty("stubs.dir", "stubs")), "*.xml")) {
                Matcher video = Pattern.compile("<video>(.*?)</video>").matcher(Files.readString(feed));
                while (video.find()) {
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.group(1)), new ShadowMediaPlayer.MediaInfo(1000, 0));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the stand-in servers once per JVM (loaded outside Robolectric's sandbox, so every sandbox shares them)
     * and returns their record of ad logging calls ("updatelogging <query>") and push tokens ("registergcm <token>").
     */
    @SuppressWarnings("unchecked")
    public static List<String> records() {
        try {
            return (List<String>) Class.forName("StandIn", true, ClassLoader.getSystemClassLoader()).getMethod("start").invoke(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Creates, starts and shows the activity that the intent names. */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /**
     * Runs the main looper, starts each service the app started and each activity it started, until it has
     * started no activity for waitMs; returns the activity it landed on.
     */
    public static Activity follow(Activity activity, long waitMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (long end = System.currentTimeMillis() + waitMs; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = launch(next);
                end = System.currentTimeMillis() + waitMs;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * A tab's activity has the TabActivity as parent (Activity.mParent, set by the framework's LocalActivityManager),
     * which Robolectric's activity shadow does not report from getParent(); this hands it over as the device would.
     */
    static class TabChildParent implements ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity activity, Bundle state) {
            Activity parent = ReflectionHelpers.getField(activity, "mParent");
            if (parent != null) {
                shadowOf(activity).setParent(parent);
            }
        }

        public void onActivityStarted(Activity activity) {}

        public void onActivityResumed(Activity activity) {}

        public void onActivityPaused(Activity activity) {}

        public void onActivityStopped(Activity activity) {}

        public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

        public void onActivityDestroyed(Activity activity) {}
    }
}
