/*
 * Parcelable that carries a result callback across processes as a binder. Writing it creates,
 * once, a local stub whose send calls onCallback, and writes that binder; reading it in the other
 * process yields an IResultReceiver proxy in remote, so a send there reaches the writer's
 * onCallback. onCallback has an empty body here.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

public class RemoteCallbackHolder implements Parcelable {
    public static final Creator<RemoteCallbackHolder> CREATOR = new CallbackCreator();
    /**
     * This is final and null, so send always calls onCallback directly on the calling
     * binder thread.
     */
    public final Handler handler = null;
    /**
     * Null until the object is first written, unless it was read from a parcel.
     */
    public IResultReceiver remote;

    class CallbackStub extends IResultReceiver.Stub {
        public CallbackStub() {
        }

        public void send(int resultCode, Bundle resultData) {
            if (RemoteCallbackHolder.this.handler != null) {
                // With a handler, CallbackRunnable carries the code and data over to the handler's
                // thread.
                RemoteCallbackHolder.this.handler.post(RemoteCallbackHolder.this.new CallbackRunnable(resultCode, resultData));
            } else {
                RemoteCallbackHolder.this.onCallback(resultCode, resultData);
            }
        }
    }

    class CallbackRunnable implements Runnable {
        public final int code;
        public final Bundle data;

        public CallbackRunnable(int code, Bundle data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void run() {
            RemoteCallbackHolder.this.onCallback(this.code, this.data);
        }
    }

    public RemoteCallbackHolder(Parcel parcel) {
        this.remote = IResultReceiver.Stub.asInterface(parcel.readStrongBinder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Does nothing unless overridden.
     */
    public void onCallback(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The lock makes concurrent writes share one stub instead of each creating its own.
        synchronized (this) {
            if (this.remote == null) {
                this.remote = new CallbackStub();
            }
            parcel.writeStrongBinder(this.remote.asBinder());
        }
    }
}
