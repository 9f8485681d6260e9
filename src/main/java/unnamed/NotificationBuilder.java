/*
 * Holds notification fields in a plain Notification plus a title, text and intent. build copies
 * them into a framework Notification.Builder and adds the stored flags to its result.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds the push notification from the fields GCMReceiver fills in (icon, ticker, defaults, flags,
 * time, content intent) and its title and text.
 */
public class NotificationBuilder {

    public static class Builder {
        public final Context context;
        public final String channelId;
        public final Notification notification = new Notification();
        public PendingIntent contentIntent;
        public CharSequence title;
        public CharSequence text;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        /**
         * Ticker text, cut to at most 5120 characters.
         */
        public static CharSequence formatTicker(CharSequence text) {
            // A 6000-character ticker becomes its first 5120 characters; null or shorter text is
            // returned as it is.
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public void setAutoCancel(boolean autoCancel) {
            // Only sets the auto-cancel flag; false leaves any flag already set in place.
            if (autoCancel) {
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setContentText(CharSequence text) {
            this.text = text;
        }

        public Notification build() {
            // The channel-id constructor exists only from API 26; older devices use the
            // context-only one.
            Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
            Notification built = builder.setSmallIcon(notification.icon).setTicker(notification.tickerText)
                    .setContentTitle(title).setContentText(text).setContentIntent(contentIntent)
                    .setWhen(notification.when).setDefaults(notification.defaults).build();
            // OR-ing keeps the flags the framework builder set and adds the stored ones, such as
            // auto-cancel.
            built.flags |= notification.flags;
            return built;
        }
    }
}
