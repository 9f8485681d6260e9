package unnamed;

import android.app.Notification;
import android.support.v4.app.NotificationBuilderWithBuilderAccessor;

/**
 * A per-API notification builder: gives its framework builder and builds the notification.
 */
public interface NotificationBuilderProvider extends NotificationBuilderWithBuilderAccessor {
    Notification build();
}
