/*
 * The start (bash stubs/run), the host's part of running the app here: with the stand-in servers up
 * (harness.Host), it starts the app's launcher activity under Robolectric as a device would, follows each activity
 * the app itself starts, then prints the visible text of the screen it lands on and writes its picture to
 * target/screen.png. A JUnit class outside surefire's default pattern, run with -Dtest=Start.
 * -Dstart.taps=id,id,... taps those views (by id name) one after another, following the screen each tap opens,
 * e.g. `bash stubs/run -Dstart.taps=english` picks English in the language chooser.
 */
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import harness.Host;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = Host.follow(Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 5000);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (!tap.isEmpty()) {
                screen.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
                screen = Host.follow(screen, 5000);
            }
        }
        View root = screen.getWindow().getDecorView();
        DisplayMetrics size = app.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.widthPixels, size.heightPixels);
        System.out.println("== " + screen.getClass().getSimpleName());
        print(root);
        Bitmap shot = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: target/screen.png");
    }

    static void print(View view) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
