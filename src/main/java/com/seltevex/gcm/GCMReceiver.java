/*
 * Receives legacy C2DM/GCM broadcasts, turning pushed messages into toasts and system
 * notifications and handling push token registration. onReceive splits on the intent action. A
 * registration result goes to handleRegistration, which passes a new token to sendGCMToken for
 * upload on a background thread. A pushed message is filtered by its numeric controller code, then
 * shown as a toast plus a notification that opens ISDHomeMasterView with a "controller;url"
 * payload. registerGcm starts registration by resolving the REGISTER service explicitly, and
 * showNotification reads the push_key setting from the shared preferences_key store.
 */
package com.seltevex.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.widget.Toast;

import com.jaltanex.govnews_2_1.ISDHomeMasterView;
import com.jaltanex.govnews_2_1.R;

import java.util.List;
import java.util.Random;

import unnamed.ApiHelper;
import unnamed.NotificationBuilder;
import unnamed.RegisterTask;
import unnamed.ResponseData;
import unnamed.ResponseListener;

/**
 * Also acts as the ResponseListener handed to RegisterTask in sendGCMToken.
 */
public class GCMReceiver extends BroadcastReceiver implements ResponseListener {

    /**
     * Uses LENGTH_LONG; onReceive calls it for every accepted message before posting the
     * notification.
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // These stay empty strings only if reading the extras throws; a missing extra sets the
        // variable to null, not empty.
        String controller = "";
        String url = "";
        String appName = "";
        // Registration results and pushed messages share this receiver; any other action falls
        // through and does nothing.
        if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION")) {
            handleRegistration(context, intent);
        } else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE")) {
            String msg = "";
            try {
                msg = intent.getStringExtra("message");
                controller = intent.getStringExtra("controller");
                url = intent.getStringExtra("url");
                appName = context.getResources().getString(R.string.app_name);
            } catch (Exception e) {
                e.getStackTrace();
            }

            // Messages with no text, or with the literal text "NULL", are dropped before the
            // controller is parsed.
            if (msg == null || msg.equals("NULL")) {
                return;
            }

            String data = null;
            int code;
            // A missing or non-numeric controller makes parseInt throw NumberFormatException
            // (parseInt(null) throws it too), so the message is dropped.
            try {
                code = Integer.parseInt(controller);
            } catch (NumberFormatException e) {
                return;
            }
            // Only codes 0, 2, 5 and 6 are shown; any other code returns with no toast or
            // notification. Codes 2, 5 and 6 attach a payload joining controller and url, so
            // controller "5" and url "abc" give "5;abc". Code 0 leaves data null, so no payload
            // extra is added.
            switch (code) {
                case 2:
                    showToast(context, msg);
                    data = controller + ";" + url;
                    break;
                case 0:
                    showToast(context, msg);
                    break;
                case 5:
                    showToast(context, msg);
                    data = controller + ";" + url;
                    break;
                case 6:
                    showToast(context, msg);
                    data = controller + ";" + url;
                    break;
                default:
                    return;
            }
            // tapToDismiss is false here, so setAutoCancel is never called for pushed messages.
            showNotification(context, ISDHomeMasterView.class, R.drawable.testloading, appName, msg, data, false);
        }

    }

    /**
     * Builds and posts a notification whose tap launches activityClass, optionally carrying data
     * as the "payload" extra. Every failure is caught and only logged, so a caller gets no signal
     * that nothing was shown.
     */
    public static void showNotification(Context context, Class<?> activityClass, int drawable, String title, String body, String data, boolean tapToDismiss) {
        try {
            // The id ranges from 0 to 999. Separate posts usually stay side by side, but two posts
            // that draw the same id replace one another.
            int notificationId = new Random().nextInt(1000);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent intent = new Intent(context, activityClass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // A unique action per call keeps the PendingIntents apart. All of them use request
            // code 0, so intents differing only in extras would match, and FLAG_UPDATE_CURRENT
            // would overwrite an earlier notification's payload.
            intent.setAction("actionstring" + System.currentTimeMillis());
            SharedPreferences prefs = context.getSharedPreferences("preferences_key", Context.MODE_PRIVATE);
            // 0, the default, means sound, vibration and lights; any other value limits the alert
            // to vibration.
            int pushSetting = prefs.getInt("push_key", 0);
            if (data != null)
                intent.putExtra("payload", data);

            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String CHANNEL_ID = "default";

            // Channels exist only from Android O. Creating the "default" channel again on each
            // call does not add a duplicate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Default",
                        NotificationManager.IMPORTANCE_MAX);
                channel.setDescription("");
                notificationManager.createNotificationChannel(channel);
            }
            NotificationBuilder.Builder notification = new NotificationBuilder.Builder(context, CHANNEL_ID);

            if (tapToDismiss)
                notification.setAutoCancel(true);
            notification.notification.tickerText = NotificationBuilder.Builder.formatTicker(body);
            notification.setTitle(title);
            notification.setContentText(body);
            notification.notification.icon = drawable;
            notification.contentIntent = pIntent;

            if (pushSetting == 0) {
                // sound, vibration and lights
                notification.notification.defaults = Notification.DEFAULT_ALL;
                notification.notification.flags |= Notification.FLAG_SHOW_LIGHTS;
            } else {
                notification.notification.defaults = Notification.DEFAULT_VIBRATE;
            }

            notification.notification.when = System.currentTimeMillis();

            notificationManager.notify(notificationId, notification.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailReceived(ResponseData data) {

        try
        {
            String jsonString = data.jsonString;
        }catch(NullPointerException e)
        {

        }

    }

    @Override
    public void onFinishReceived(ResponseData data) {
        String jsonString = data.jsonString;
    }

    /**
     * The error extra takes precedence over unregistered, which takes precedence over a token;
     * only the token case uploads anything.
     */
    private void handleRegistration(Context context, Intent intent) {
        String registration = intent.getStringExtra("registration_id");


        if (intent.getStringExtra("error") != null) {
            // Registration failed
            String error = intent.getStringExtra("error");

        } else if (intent.getStringExtra("unregistered") != null) {
            // Unregistered: no token to send
        } else if (registration != null) {
            sendGCMToken(registration);

        }
    }

    /**
     * The "app" PendingIntent identifies this package to the registration service, and "sender"
     * names the sender. If no service answers the REGISTER action, nothing is started and no error
     * is reported.
     */
    public static void registerGcm(Context context) {

        Intent sender = new Intent("com.google.android.c2dm.intent.REGISTER");
        Intent appIntent = new Intent();
        appIntent.setPackage(context.getPackageName());
        // FLAG_IMMUTABLE exists only from Android M, so older versions pass no flags.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, appIntent, pendingFlags);
        sender.putExtra("app", pendingIntent);
        sender.putExtra("sender", "GCM_SENDER_ID");

        Intent serviceIntent = resolveServiceIntent(sender, context);
        if (serviceIntent != null)
            context.startService(serviceIntent);
    }

    /**
     * Copies the intent and sets the component of the first matching service, making it explicit,
     * because newer Android versions reject implicit service intents. Returns null when nothing
     * matches.
     */
    private static Intent resolveServiceIntent(Intent intent, Context context) {
        List<ResolveInfo> infoList = context.getPackageManager().queryIntentServices(intent, 0);
        if (infoList == null || infoList.isEmpty())
            return null;
        ResolveInfo resolveInfo = infoList.get(0);
        String packageName = resolveInfo.serviceInfo.packageName;
        String className = resolveInfo.serviceInfo.name;
        ComponentName componentName = new ComponentName(packageName, className);
        Intent referenceIntent = new Intent(intent);
        referenceIntent.setComponent(componentName);

        return referenceIntent;

    }

    /**
     * The action part holds two %s slots, which String.format fills in order: first the random
     * number from 0 to 9999, then the token. The request runs on a new thread because onReceive
     * runs on the main thread, where network access is not allowed.
     */
    private void sendGCMToken(String registration) {
        int random = new Random().nextInt(10000);
        ResponseData pack = new ResponseData();

        pack.url = String.format(ApiHelper.buildApiUrl("http://" + System.getProperty("push.host", "203.0.113.10") + "/news", "registergcm&random=%s&token=%s&appid=com.jaltanex.govnews_2_1"), random, registration);
        RegisterTask task = new RegisterTask(this, pack);
        new Thread(task).start();
    }
}
