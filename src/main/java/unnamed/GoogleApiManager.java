package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Runs the API client connections on one handler thread, each registered under its ApiKey.
 */
public class GoogleApiManager {
    /** Status given to calls still pending when the user signs out. */
    public static final Status cancelledStatus = new Status(4, "Sign-out occurred while this API call was in progress.");
    public final Handler handler;
    public final Map<ApiKey<?>, ClientConnection> connections = new ConcurrentHashMap<>();

    public GoogleApiManager(Looper looper) {
        this.handler = new Handler(looper);
    }

    public static Handler getHandler(GoogleApiManager manager) {
        return manager.handler;
    }

    public static Map<ApiKey<?>, ClientConnection> getClientConnections(GoogleApiManager manager) {
        return manager.connections;
    }
}
