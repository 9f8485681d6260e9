/*
 * Parcelable creator that delegates reading to MediaSessionCompat.ResultReceiverWrapper's own
 * CREATOR and allocates correctly typed arrays of that class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class ResultReceiverWrapperCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return MediaSessionCompat.ResultReceiverWrapper.CREATOR.createFromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaSessionCompat.ResultReceiverWrapper[size];
    }
}
