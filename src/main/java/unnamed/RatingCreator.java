package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.RatingCompat;

public final class RatingCreator implements Parcelable.Creator {
    public RatingCreator() {
        super();
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Reads the int and then the float; this must mirror the order in which the rating was
        // written.
        return new RatingCompat(parcel.readInt(), parcel.readFloat());
    }

    @Override
    public Object[] newArray(int size) {
        return new RatingCompat[size];
    }
}
