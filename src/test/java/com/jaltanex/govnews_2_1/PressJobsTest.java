package com.jaltanex.govnews_2_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import harness.Host;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The press tab, the press release screen and the links tab, run from the launcher as a user does. */
@RunWith(RobolectricTestRunner.class)
public class PressJobsTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final SharedPreferences prefs = app.getSharedPreferences("preferences_key", 0);

	static void until(BooleanSupplier done) throws Exception {
		for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(done.getAsBoolean());
	}

	/** The main screen in English from the launcher, switched to tab index (3 press, 4 links). */
	Activity tab(int index) throws Exception {
		prefs.edit().putInt("language_key", 0).commit();
		ISDHomeMasterView home = (ISDHomeMasterView) Host.follow(Host.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())), 2500);
		home.tabHost.setCurrentTab(index);
		shadowOf(Looper.getMainLooper()).idle();
		return home.getCurrentActivity();
	}

	@Test
	public void pressListRefreshAndReentry() throws Exception {
		ISDPressMasterView press = (ISDPressMasterView) tab(3);
		ListView list = press.listView;
		until(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(0, null, list);
		assertEquals("Press release 1 (en)", ((TextView) row.findViewById(R.id.textView2)).getText().toString());
		System.out.println(((TextView) row.findViewById(R.id.textView1)).getText() + " parent=" + press.getParent() + " " + press);
	}
}
