package unnamed;

import android.support.v4.app.NotificationCompat;

/**
 * A notification builder that actions can be added to.
 */
public interface NotificationExtendable {
    void applyExtender(NotificationCompat.Action action);
}
