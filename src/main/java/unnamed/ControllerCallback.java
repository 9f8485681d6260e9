/*
 * Binder interface for a media session's change notifications. On the receiving side, Stub checks
 * the interface descriptor, reads each call's argument from the Parcel and dispatches it to the
 * matching abstract method, which a subclass implements.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * Binder interface through which a media session reports its changes to a controller.
 */
public interface ControllerCallback extends IInterface {
    /**
     * The sending side writes this string and enforceInterface checks it, so both ends must use
     * exactly this value.
     */
    String DESCRIPTOR = "android.support.v4.media.session.IMediaControllerCallback";

    void onSessionDestroyed();

    void onMetadataChanged(MediaMetadataCompat metadata);

    void onQueueChanged(List<MediaSessionCompat.QueueItem> queue);

    void onQueueTitleChanged(CharSequence title);

    void onExtrasChanged(Bundle extras);

    void onVolumeInfoChanged(ParcelableVolumeInfo info);

    /** Receiving end: turns the session's one-way calls (codes 2 and 4 to 8) into the methods. */
    abstract class Stub extends Binder implements ControllerCallback {
        public Stub() {
            // Registers this object under DESCRIPTOR, so a caller in the same process that asks
            // for this interface gets the object itself rather than a proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Code 2 and codes 4 through 8 are read here; every other code, for example 3, goes to
            // Binder's own handling.
            if (code != 2 && (code < 4 || code > 8)) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            if (code == 2) {
                onSessionDestroyed();
            } else if (code == 4) {
                onMetadataChanged(ParcelUtils.readParcelable(data, MediaMetadataCompat.CREATOR));
            } else if (code == 5) {
                onQueueChanged(data.createTypedArrayList(MediaSessionCompat.QueueItem.CREATOR));
            } else if (code == 6) {
                onQueueTitleChanged(ParcelUtils.readParcelable(data, TextUtils.CHAR_SEQUENCE_CREATOR));
            } else if (code == 7) {
                onExtrasChanged(ParcelUtils.readParcelable(data, Bundle.CREATOR));
            } else {
                onVolumeInfoChanged(ParcelUtils.readParcelable(data, ParcelableVolumeInfo.CREATOR));
            }
            // No reply is written for any handled code; true tells Binder the code was consumed.
            return true;
        }
    }
}
