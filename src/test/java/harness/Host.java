package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part, shared by every test and the start (robolectric.properties names it as the application):
 * before each test the stand-in servers run (stubs/StandIn.java, once per JVM), the device has an ANDROID_ID, the
 * stand-in push service (stubs/PushService.java) is installed for the REGISTER intent, and the stand-in's videos
 * are known to the media player, and the network is up. follow() starts what the app asks for, as a device would;
 * the other statics are what every test does as a user: start, wait, pull a list, lose the network.
 */
public class Host extends Application {
    private static final ProxySelector NETWORK = ProxySelector.getDefault();

    @Override
    public void onCreate() {
        super.onCreate();
        online();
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

    /** Opens the launcher activity as the user does and follows the app to the screen it lands on. */
    public static Activity start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        return follow(launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 2500);
    }

    /** The start for a reader who chose this language before (0 English, 1 traditional, 2 simplified Chinese). */
    public static ISDHomeMasterView start(int language) throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("preferences_key", 0).edit().putInt("language_key", language).commit();
        return (ISDHomeMasterView) start();
    }

    /** Waits up to 20 s for the condition: the app's threads run, the main looper and its clock move on and the screens are drawn (drawing drives the pagers' scrolls). */
    public static void until(BooleanSupplier condition) throws Exception {
        until(20000, condition);
    }

    public static void until(long ms, BooleanSupplier condition) throws Exception {
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        for (long end = System.currentTimeMillis() + ms; ; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
                window.draw(canvas);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
        }
    }

    /**
     * A finger that lands on the view and pulls down past the refresh trigger, sent through the window as a screen
     * does; the full-screen ad, while it covers the screen, is closed first.
     */
    public static void pull(View from) {
        View window = from.getRootView();
        View ad = window.findViewById(R.id.adImage);
        if (ad != null && ad.getVisibility() == View.VISIBLE) {
            ad.findViewById(R.id.closeAdBtn).performClick();
        }
        int[] at = new int[2];
        from.getLocationInWindow(at);
        int x = at[0] + from.getWidth() / 2;
        int y = at[1] + 2;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y + 590, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, x, y + 590, 0));
    }

    /** Cuts the device off: every connection goes to a closed port. */
    public static void offline() {
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress("127.0.0.1", 9)));
    }

    public static void online() {
        ProxySelector.setDefault(NETWORK);
    }
}
