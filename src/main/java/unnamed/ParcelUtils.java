package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads binder arguments written as a presence flag followed by the parcelable.
 */
public final class ParcelUtils {
    /** Returns null when the flag says no value was written. */
    public static <T> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
