/*
 * Routes connection messages for a GoogleApiClientImpl on the owner's looper. Each message carries
 * a connection generation in arg1, and stale messages are dropped. Failures and suspends update
 * the owner's state and notify both the failure listener and the owner. Listener messages run or
 * unregister the ListenerHolder held in obj.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ClientHandler extends Handler {
	/**
	 * Client whose generation, state and listeners each message is checked against.
	 */
	public GoogleApiClientImpl owner;
	
	public ClientHandler(GoogleApiClientImpl googleApiClient, Looper looper) {
		super(looper);
		this.owner = googleApiClient;
	}
	  
    @Override
    public final void handleMessage(Message msg) {
    	// message left over from an earlier connection
    	if(this.owner.generation.get() != msg.arg1) {
    		// A stale listener message still releases its holder; any other stale message is
    		// simply dropped.
    		if(this.isListenerMessage(msg)) {
    			((ListenerHolder)msg.obj).unregister();
    		}
    	    return;
    	}
    	
    	int msgWhat = msg.what;
    	// Messages 1, 4, 5 and 7 are acted on only while the owner is connecting; otherwise
    	// control falls to the last line, which unregisters the holder in obj. Any other what
    	// value is handled whatever the state.
    	if((msgWhat != 1) && (msgWhat != 7) && (msgWhat != 4) && (msgWhat != 5) || (this.owner.isConnecting())) {
    		msgWhat = msg.what;
    		if(msgWhat == 4) {
    			// arg2 holds the status code, which is stored as the owner's failure before the
    			// retry decision is made.
    			ConnectionResult connectionFailure = new ConnectionResult(msg.arg2, null, null);
				GoogleApiClientImpl.setConnectionFailure(this.owner, connectionFailure);
    			// With no retry left, the stored failure is reported, or code 8 if none is stored;
    			// otherwise state 3 is set and nothing is reported yet.
    			if(!GoogleApiClientImpl.isRetryAllowed(this.owner) || (GoogleApiClientImpl.hasRetried(this.owner))) {
    				ConnectionResult failure = GoogleApiClientImpl.getConnectionFailure(this.owner) != null?GoogleApiClientImpl.getConnectionFailure(this.owner):
    						new ConnectionResult(8, null, null);

    				this.owner.connectionFailedListener.onConnectionFailed(failure);
    				this.owner.onConnectionFailed(failure);
    			}
    			else {
    				GoogleApiClientImpl.setState(this.owner, 3);
    			}

    			return;
    		}

    		if(msgWhat == 5) {
    			ConnectionResult failure;
				if(GoogleApiClientImpl.getConnectionFailure(this.owner) != null) {
					failure = GoogleApiClientImpl.getConnectionFailure(this.owner);
				}
				else {
					failure = new ConnectionResult(8, null, null);
				}

    			this.owner.connectionFailedListener.onConnectionFailed(failure);
    			this.owner.onConnectionFailed(failure);
    			return;
    		}

    		if(msgWhat == 3) {
    			// obj supplies the failure's PendingIntent only when it is one; any other object
    			// is ignored.
    			PendingIntent pendingIntent = (msg.obj instanceof PendingIntent)?(PendingIntent)msg.obj:null;
    			ConnectionResult connectionFailure = new ConnectionResult(msg.arg2, pendingIntent, null);
    			this.owner.connectionFailedListener.onConnectionFailed(connectionFailure);
    			this.owner.onConnectionFailed(connectionFailure);
    			return;
    		}

    		if(msgWhat == 6) {
				// State 5 is set before the suspend callback and the owner hear of the suspend
				// with arg2, and switchState is called with 5 and 1 only after both have run.
				GoogleApiClientImpl.setState(this.owner, 5);
    			if(GoogleApiClientImpl.getSuspendCallback(this.owner) != null) {
    				GoogleApiClientImpl.getSuspendCallback(this.owner).target.onConnectionSuspended(msg.arg2);
    			}
    			this.owner.onConnectionSuspended(msg.arg2);
				GoogleApiClientImpl.switchState(this.owner, 5, 1, null);
    			return;
    		}

    		// A message 2 that arrives while not connected releases its holder instead of running
    		// it.
    		if(((msgWhat == 2) && (!this.owner.isConnected()))) {
    			((ListenerHolder)msg.obj).unregister();
    			return;
    		}

    		// Listener messages reaching here (2 while connected, 1 or 7 while connecting) trigger
    		// their holder; anything else is logged as unknown.
    		if(!this.isListenerMessage(msg)) {
    			msgWhat = msg.what;
    			Log.wtf("GmsClient", new StringBuilder(45).append("Don\'t know how to handle message: ").append(msgWhat).toString(), new Exception());
    		}
    		else {
    			((ListenerHolder)msg.obj).trigger();
    		}

    		return;
    	}

		((ListenerHolder)msg.obj).unregister();
    }

    /**
     * True for the what values 1, 2 and 7, whose obj is a ListenerHolder.
     */
    public static boolean isListenerMessage(Message message) {
        int what = message.what;
        return (what == 2 || what == 1 || what == 7);
    }
}
