package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a GetServiceRequest from a parcel written as id-tagged fields. The fields may come in any
 * order, and unknown ids are skipped.
 */
public final class ConnectionRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int start = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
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
                        i4 = SafeParcelReader.readInt(parcel, readInt);
                        break;
                    case 2:
                        i3 = SafeParcelReader.readInt(parcel, readInt);
                        break;
                    case 3:
                        i = SafeParcelReader.readInt(parcel, readInt);
                        break;
                    case 4:
                        str = SafeParcelReader.createString(parcel, readInt);
                        break;
                    case 5:
                        iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                        break;
                    case 6:
                        scopeArr = SafeParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                        break;
                    case 7:
                        bundle = SafeParcelReader.createBundle(parcel, readInt);
                        break;
                    case 8:
                        account = SafeParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        break;
                }
            } else {
                features = SafeParcelReader.createTypedArray(parcel, readInt, Feature.CREATOR);
            }
        }
        // Confirms that reading stopped exactly at the end given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The request's constructor is not public, so its own creator builds it from the same fields.
        parcel.setDataPosition(start);
        return GetServiceRequest.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GetServiceRequest[i];
    }
}
