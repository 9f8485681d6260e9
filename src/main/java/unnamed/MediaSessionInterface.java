/*
 * Binder interface with a stub helper for the "android.support.v4.media.session.IMediaSession"
 * descriptor. asInterface returns the local object when the binder lives in this process and a
 * proxy otherwise. The proxy marshals each call into Parcels and sends it through transact.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MediaSessionInterface extends IInterface {
    public static abstract class MediaSessionStub extends Binder implements MediaSessionInterface {

        /**
         * Returns null for a null binder; a local interface of another type also falls back to a
         * proxy.
         */
        public static MediaSessionInterface asInterface(IBinder binder) {
            MediaSessionInterface iface = null;
            if(binder != null) {
                IInterface iInterface = binder.queryLocalInterface("android.support.v4.media.session.IMediaSession");
                if(iInterface != null && (iInterface instanceof MediaSessionInterface)) {
                    iface = (MediaSessionInterface) iInterface;
                } else {
                    iface = new MediaSessionProxy(binder);
                }
            }

            return iface;
        }

        public static class MediaSessionProxy implements MediaSessionInterface {
            public IBinder remote;

            public MediaSessionProxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            /**
             * Sends the callback's binder, or null, as transaction code 3 and waits for the reply,
             * since flag 0 makes the call two-way; readException rethrows an exception raised on
             * the other side.
             */
            public void sendEvent(ControllerCallback cb)
                    throws RemoteException {
                IBinder callbackBinder = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                // The finally block returns both Parcels to the pool even when transact or
                // readException throws.
                try {
                    // The interface token must come first so the receiving stub can check the
                    // descriptor.
                    data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
                    if (cb != null) {
                        callbackBinder = cb.asBinder();
                    }
                    data.writeStrongBinder(callbackBinder);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
