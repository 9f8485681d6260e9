/*
 * Holds one shared Status with code 8 and a lost-connection message, created once when the class
 * loads.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ConnectionErrors {
    public static final Status connectionLostStatus;

    static {
        connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    }
}
