/*
 * ListenerHolder that turns a connection status code and extras bundle into a ConnectionResult for
 * the subclass's onResult. Every path that reports a result first resets the client to state 1.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionResultCallback extends ListenerHolder {
	public Bundle extras;
	public int statusCode;
    public GoogleApiClientImpl client;
	
	public ConnectionResultCallback(GoogleApiClientImpl client, int statusCode, Bundle extras) {
		super(client, true);
		this.client = client;
		this.statusCode = statusCode;
		this.extras = extras;
	}

	@Override
	public final void notifyListener(Object result) {
		// Only whether result is null is checked; a non-null Boolean of either value takes the
		// status path.
		if((Boolean)result == null) {
			GoogleApiClientImpl.setState(client, 1);
		}
		else {
			PendingIntent pendingIntent;
			if(this.statusCode != 0) {
				// Status 10 throws after the reset instead of reporting a result.
				if(this.statusCode == 10) {
					GoogleApiClientImpl.setState(client, 1);
					throw new IllegalStateException("A fatal developer error has occurred. Check the logs for further information.");
				}
					
				GoogleApiClientImpl.setState(client, 1);
				if(this.extras != null) {
					// The extras may carry a PendingIntent under "pendingIntent"; without extras
					// the result has none.
					pendingIntent = (PendingIntent)this.extras.getParcelable("pendingIntent");
				}
				else {
					pendingIntent = null;
				}

				this.onResult(new ConnectionResult(this.statusCode, pendingIntent, null));
			}
			else if(!this.canRetry()) {
				GoogleApiClientImpl.setState(client, 1);
				this.onResult(new ConnectionResult(8, null, null));
				return;
			}
		}
	}
	
	public abstract void onResult(ConnectionResult failure);

	public abstract boolean canRetry();
}
