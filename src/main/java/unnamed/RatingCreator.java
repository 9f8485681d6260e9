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
        // The rating's own creator reads the int and then the float.
        return RatingCompat.CREATOR.createFromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new RatingCompat[size];
    }
}
