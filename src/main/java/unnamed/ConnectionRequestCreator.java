package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

/**
 * Reads a ConnectionRequest from a parcel written as id-tagged fields. The fields may come in any
 * order, and unknown ids are skipped.
 */
public final class ConnectionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.validateHeader(parcel);
        int i = 0;
        String str = null;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        Feature[] features = null;
        // A field missing from the parcel keeps its default: 0 for the ints and null for the rest.
        int i3 = 0;
        int i4 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the field id is held in the low 16 bits of the field header
            int i5 = 65535 & readInt;
            // Id 10 holds the features array. Id 9 and ids above 10 fall through to skipField.
            if (i5 != 10) {
                switch (i5) {
                    case 1:
                        i4 = ParcelHelper.readInt(parcel, readInt);
                        break;
                    case 2:
                        i3 = ParcelHelper.readInt(parcel, readInt);
                        break;
                    case 3:
                        i = ParcelHelper.readInt(parcel, readInt);
                        break;
                    case 4:
                        str = ParcelHelper.readString(parcel, readInt);
                        break;
                    case 5:
                        iBinder = ParcelHelper.readBinder(parcel, readInt);
                        break;
                    case 6:
                        scopeArr = ParcelHelper.readTypedArray(parcel, readInt, Scope.CREATOR);
                        break;
                    case 7:
                        bundle = ParcelHelper.readBundle(parcel, readInt);
                        break;
                    case 8:
                        account = ParcelHelper.readParcelable(parcel, readInt, Account.CREATOR);
                        break;
                    default:
                        ParcelHelper.skipField(parcel, readInt);
                        break;
                }
            } else {
                features = ParcelHelper.readTypedArray(parcel, readInt, Feature.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the end given by the header.
        ParcelHelper.ensureAtEnd(parcel, end);
        // Constructor order is field 1, 2, 3, then 4 to 8, then 10.
        return new ConnectionRequest(i4, i3, i, str, iBinder, scopeArr, bundle, account, features);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConnectionRequest[i];
    }
}
