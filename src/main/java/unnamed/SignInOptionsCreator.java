/*
 * Parcelable creator for GoogleSignInOptions. It walks the safe-parcel object field by field up to
 * its end and checks that the object was consumed exactly. It then rewinds to the start and lets
 * GoogleSignInOptions.CREATOR build the result from the same bytes.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The start is saved before the header is read, because the last step must reread the
        // object from its header.
        int start = parcel.dataPosition();
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        ArrayList scopes = null;
        Account account = null;
        String serverClientId = null;
        String hostedDomain = null;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        List extensions = null;
        boolean forceCodeForRefreshToken = false;

        // end is the offset just past this object, as returned by validateObjectHeader, so the
        // loop reads only this object's fields.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header are the field id, and the whole header is passed on
            // to each reader call. Example: a header whose low 16 bits are 7 reads the server
            // client id string.
            int fieldId = '\uffff' & header;
            switch (fieldId) {
                case 1:
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    idTokenRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.createTypedList(parcel, header, StatusParcelable.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so parcels carrying extra
                    // fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Fails unless the reads stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        Map<Integer, StatusParcelable> extensionMap = new HashMap<>();
        // No extensions give an empty map; extensions sharing a type keep only the last one.
        if (extensions != null) {

            for (Object extension : extensions) {
                StatusParcelable extensionParcelable = (StatusParcelable) extension;
                extensionMap.put(extensionParcelable.type, extensionParcelable);
            }
        }

        // The options' constructor is not public, so their own creator builds them from the same fields.
        parcel.setDataPosition(start);
        return GoogleSignInOptions.CREATOR.createFromParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
