/*
 * Tracks pending API registrations and result observers in synchronized maps with weak keys, so an
 * entry drops out once its key is garbage collected. notifyClients copies both maps under their
 * locks and then fails entries from the copies: API registrations through fail, and observers by
 * setting an ApiException on their source. cancelAll fails only entries flagged true, using
 * GoogleApiManager.cancelledStatus. forceCancelAll fails every entry, using
 * ConnectionErrors.connectionLostStatus.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker
{
    public final Map<ApiKeyRegistration<?>, Boolean> apiRegistrations =
            Collections.synchronizedMap(new WeakHashMap<ApiKeyRegistration<?>, Boolean>());
    public final Map<ResultRegistration<?>, Boolean> observers =
            Collections.synchronizedMap(new WeakHashMap<ResultRegistration<?>, Boolean>());

    public final void notifyClients(boolean forceFailAll, Status cancelledStatus) {
        Map apisCopy;
        Map observersCopy;
        // Iterating a synchronizedMap view needs its lock, so the entries are copied under it. The
        // work then runs on the copy, which lets callbacks change the live maps.
        synchronized (this.apiRegistrations) {
            apisCopy = new HashMap(this.apiRegistrations);
        }

        synchronized (this.observers) {
            observersCopy = new HashMap<ResultRegistration<?>, Boolean>(this.observers);
        }
        Iterator iterator = apisCopy.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            // With forceFailAll false, an entry mapped to false is skipped; with forceFailAll
            // true, it is failed too.
            if (forceFailAll || ((Boolean)entry.getValue()).booleanValue())
            {
                ((ApiKeyRegistration)entry.getKey()).fail(cancelledStatus);
            }
        }

        iterator = observersCopy.entrySet().iterator();
        while (iterator.hasNext())
        {
            Object entry = (Map.Entry)iterator.next();
            if ((forceFailAll) || (((Boolean) ((Map.Entry)entry).getValue()).booleanValue()))
            {
                entry = (ResultRegistration<?>)((Map.Entry)entry).getKey();
                // Each observer gets its own exception, and all of them wrap the same status.
                ApiException exception = new ApiException(cancelledStatus);
                ((ResultRegistration<?>) entry).source.setException(exception);
            }
        }
    }

    public final void cancelAll()
    {
        notifyClients(false, GoogleApiManager.cancelledStatus);
    }

    public final void forceCancelAll()
    {
        notifyClients(true, ConnectionErrors.connectionLostStatus);
    }
}
