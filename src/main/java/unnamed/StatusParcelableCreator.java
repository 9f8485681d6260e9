package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusParcelableCreator
        implements Parcelable.Creator
{
    /**
     * Reads fields by id until the end position from the header: 1 is the version code, 2 the
     * extension type, 3 the extras. Unknown ids are skipped. Fields not present keep 0 or null.
     */
    public final Object createFromParcel(Parcel in)
    {
        int end = SafeParcelReader.validateObjectHeader(in);
        Bundle extras = null;
        int type = 0;
        int versionCode = 0;
        while (in.dataPosition() < end)
        {
            int header = in.readInt();
            // The field id sits in the low 16 bits of the header
            switch ((char)header)
            {
                case 3:
                    extras = SafeParcelReader.createBundle(in, header);
                    break;
                case 1:
                    versionCode = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    type = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new StatusParcelable(versionCode, type, extras);
    }

    public final Object[] newArray(int size)
    {
        return new StatusParcelable[size];
    }
}
