/*
 * Abstract binder stub for sign-in callbacks, registered under its descriptor. onTransact first
 * offers each call to the shared base handling and then decodes it by transaction id. Ids 3, 4, 6
 * and 7 only read their parcelables and acknowledge, id 8 delivers its result to onResult, and any
 * other id returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends BinderStubBase implements SignInCallbacks {

	public SignInCallbacksStub() {
		attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
	}
	
    @Override
    public boolean onTransact(int transactionId, Parcel parcel, Parcel reply, int flags)
            throws RemoteException {
        // If the base handles the code, nothing below runs.
        if (handleTransaction(transactionId, parcel, reply, flags)) {
            return true;
        }
        // Only transaction 8 is passed on; the others just consume their arguments.
        switch (transactionId) {
            // Reads must follow the sender's write order: ConnectionResult first, then
            // SignInParcelable.
            case 3:
                ParcelUtils.readParcelable(parcel, ConnectionResult.CREATOR);
                ParcelUtils.readParcelable(parcel, SignInParcelable.CREATOR);
		// Tells the caller the call completed without an exception.
		reply.writeNoException();
		return true;
            case 4:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
		reply.writeNoException();
		return true;
            case 6:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
		reply.writeNoException();
		return true;
            case 7:
                ParcelUtils.readParcelable(parcel, Status.CREATOR);
                ParcelUtils.readParcelable(parcel, GoogleSignInAccount.CREATOR);
		reply.writeNoException();
		return true;
            case 8:
                onResult(ParcelUtils.readParcelable(parcel, ResultParcelable.CREATOR));
                reply.writeNoException();
                return true;
           // Returning false reports an unrecognized transaction code to the binder layer.
           default:
                return false;
		}
	}
}
