package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationCompat;

/**
 * Adds support notification actions to a framework Notification.Builder.
 */
public final class ParcelHelper {
    /** Adds the action with its icon, title, intent and extras. */
    public static void applyStyle(Notification.Builder builder, NotificationCompat.Action action) {
        builder.addAction(actionBuilder(action).build());
    }

    /** Like applyStyle, also passing whether the system may generate replies (API 24). */
    public static void applyStyleCompat(Notification.Builder builder, NotificationCompat.Action action) {
        builder.addAction(actionBuilder(action).setAllowGeneratedReplies(action.getAllowGeneratedReplies()).build());
    }

    private static Notification.Action.Builder actionBuilder(NotificationCompat.Action action) {
        return new Notification.Action.Builder(action.getIcon(), action.getTitle(), action.getActionIntent()).addExtras(action.getExtras());
    }
}
