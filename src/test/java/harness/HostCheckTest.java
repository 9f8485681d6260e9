package harness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostCheckTest {
    @Test
    public void fetchesFromStandIn() throws Exception {
        assertEquals("harness.Host", RuntimeEnvironment.getApplication().getClass().getName());
        assertEquals("5f8a1c2e9b7d3a60", Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID));
        try (InputStream in = new URL("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/common/html/ticker.rssf.xml").openStream()) {
            String s = new String(in.readAllBytes());
            assertTrue(s, s.contains("ticker story 1 (sc)"));
        }
        InputStream img = (InputStream) new URL("https://www.news.gov.hk/images/red-x-1.jpg").getContent();
        assertEquals(106, img.readAllBytes().length);
        try (InputStream in = new URL("http://127.0.0.1/news/api.php?action=registergcm&token=T1").openStream()) {
            in.readAllBytes();
        }
        assertTrue(Host.records().contains("registergcm T1"));
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertTrue(org.robolectric.shadow.api.Shadow.extract(new android.widget.TabHost(app)) instanceof HostShadows.TabHostShadow);
        android.content.Intent reg = new android.content.Intent("com.google.android.c2dm.intent.REGISTER");
        reg.putExtra("app", android.app.PendingIntent.getBroadcast(app, 0, new android.content.Intent().setPackage(app.getPackageName()), android.app.PendingIntent.FLAG_IMMUTABLE));
        android.content.pm.ResolveInfo ri = app.getPackageManager().queryIntentServices(reg, 0).get(0);
        reg.setComponent(new android.content.ComponentName(ri.serviceInfo.packageName, ri.serviceInfo.name));
        final String[] got = new String[1];
        app.registerReceiver(new android.content.BroadcastReceiver() {
            public void onReceive(android.content.Context c, android.content.Intent i) { got[0] = i.getStringExtra("registration_id"); }
        }, new android.content.IntentFilter("com.google.android.c2dm.intent.REGISTRATION"), android.content.Context.RECEIVER_EXPORTED);
        app.startService(reg);
        Host.follow(null, 100);
        assertTrue(String.valueOf(got[0]), got[0] != null && got[0].length() == 36);
    }
}
