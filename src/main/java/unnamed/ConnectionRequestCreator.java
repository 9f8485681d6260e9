/*
 * Parcelable.Creator for GetServiceRequest. createFromParcel first walks the object's fields with
 * SafeParcelReader between its header and recorded end, then rewinds and hands the same bytes to
 * GetServiceRequest.CREATOR, which builds the returned object; newArray supplies GetServiceRequest
 * arrays.
 */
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
        // Reads the object header and returns the position where the object ends; the loop below
        // reads fields until it reaches that position.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: 0 for numbers, null for objects.
        int clientLibraryVersion = 0;
        String callingPackage = null;
        IBinder accountAccessor = null;
        Scope[] scopes = null;
        Bundle extraArgs = null;
        Account account = null;
        Feature[] features = null;
        int serviceId = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is held in the low 16 bits of the field header
            int fieldId = 65535 & header;
            // Id 10 is read as a typed Feature array; every other id goes through the switch, and
            // ids outside 1 to 8 are skipped by the length in their header.
            if (fieldId != 10) {
                switch (fieldId) {
                    case 1:
                        version = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 2:
                        serviceId = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 3:
                        clientLibraryVersion = SafeParcelReader.readInt(parcel, header);
                        break;
                    case 4:
                        callingPackage = SafeParcelReader.createString(parcel, header);
                        break;
                    case 5:
                        accountAccessor = SafeParcelReader.readIBinder(parcel, header);
                        break;
                    case 6:
                        scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                        break;
                    case 7:
                        extraArgs = SafeParcelReader.createBundle(parcel, header);
                        break;
                    case 8:
                        account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    default:
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                features = SafeParcelReader.createTypedArray(parcel, header, Feature.CREATOR);
            }
        }
        // Checks that reading stopped exactly at the recorded end of the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The request's constructor is not public, so its own creator builds it from the same fields.
        parcel.setDataPosition(start);
        // Because the position was rewound to start, before the object header, this second reader
        // validates the header and reads from there onward itself.
        return GetServiceRequest.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
        return new GetServiceRequest[size];
    }
}
