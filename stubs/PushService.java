/*
 * Stand-in for the device's push registration service (the C2DM/GCM service that answers the REGISTER intent,
 * which no device or Robolectric here has; the harness installs it in Robolectric's package manager): it
 * answers with the REGISTRATION broadcast carrying a new registration id to the app named by the "app" extra.
 */
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.UUID;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent app = intent.getParcelableExtra("app");
        sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(app.getCreatorPackage())
                .putExtra("registration_id", UUID.randomUUID().toString()));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
