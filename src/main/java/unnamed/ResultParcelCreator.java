package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int statusCode = 0;
        String statusMessage = null;
        PendingIntent intent = null;
        int interfaceVersion = 0;
        int headerStart = A.a(parcel);
        // Fields are read until the parcel position reaches the bound from A.a. Any field that is
        // absent keeps its default of 0 or null.
        while (parcel.dataPosition() < headerStart) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id. Unknown ids are skipped, so extra
            // fields do not break parsing.
            switch (65535 & header) {
            case 1:
                statusCode = A.g(parcel, header);
                break;
            case 2:
                interfaceVersion = A.g(parcel, header);
                break;
            case 3:
                intent = A.a(parcel, header, PendingIntent.CREATOR);
                break;
            case 4:
                statusMessage = A.h(parcel, header);
                break;
            default:
                A.e(parcel, header);
            }
        }
        A.a(parcel, headerStart);
        return new StatusParcel(statusCode, interfaceVersion, intent, statusMessage);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StatusParcel[i];
    }
}
