package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int version = 0;
        String statusMessage = null;
        PendingIntent intent = null;
        int statusCode = 0;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields are read until the parcel position reaches the bound from validateObjectHeader. Any field that is
        // absent keeps its default of 0 or null.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id. Unknown ids are skipped, so extra
            // fields do not break parsing.
            switch (65535 & header) {
            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;
            case 2:
                statusCode = SafeParcelReader.readInt(parcel, header);
                break;
            case 3:
                intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                break;
            case 4:
                statusMessage = SafeParcelReader.createString(parcel, header);
                break;
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 1 is the parcel version and field 2 the error code; the public constructor sets the version itself.
        return new ConnectionResult(statusCode, intent, statusMessage);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResult[size];
    }
}
