package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds a RemoteCallbackHolder that holds the remote end of the callback binder.
 */
public final class CallbackCreator implements Parcelable.Creator<RemoteCallbackHolder> {
    @Override
    public RemoteCallbackHolder createFromParcel(Parcel parcel) {
        return new RemoteCallbackHolder(parcel);
    }

    @Override
    public RemoteCallbackHolder[] newArray(int size) {
        return new RemoteCallbackHolder[size];
    }
}
