package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new StatusParcelableCreator();
    public int statusCode;
    public int errorCode;
    public Bundle extras;

    /**
     * Fields 1 and 2 are always written, field 3 only when extras is non-null. The creator leaves
     * extras null when field 3 is absent, so a null round-trips.
     */
    public final void writeToParcel(Parcel dest, int flags)
    {
        int header = ParcelHelper.beginHeader(dest);
        ParcelHelper.writeInt(dest, 1, this.statusCode);
        ParcelHelper.writeInt(dest, 2, this.errorCode);

        if (this.extras != null)
        {
            // The nested header is closed before the outer one so the outer length covers the
            // bundle.
            int bundleHeader = ParcelHelper.beginNestedHeader(dest, 3);
            dest.writeBundle(this.extras);
            ParcelHelper.finishHeader(dest, bundleHeader);
        }

        ParcelHelper.finishHeader(dest, header);
    }

    public StatusParcelable(int statusCode, int errorCode, Bundle extras)
    {
        this.statusCode = statusCode;
        this.errorCode = errorCode;
        this.extras = extras;
    }
}
