package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads a field-tagged parcel. Fields may appear in any order, and absent ones keep their
 * defaults: version 0, flags false, text and lists null.
 */
public final class SignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position just past this object's data; the loop stops there.
        int end = ParcelHelper.readHeader(parcel);
        int version = 0;
        ArrayList scopes = null;
        Account account = null;
        String firstText = null;
        String secondText = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        List extensions = null;
        boolean thirdFlag = false;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header; for example, header 0x00100007 gives
            // id 7. The helpers receive the full header.
            int fieldId = '\uffff' & header;
            switch (fieldId) {
                case 1:
                    version = ParcelHelper.readIntField(parcel, header);
                    break;
                case 2:
                    scopes = ParcelHelper.readTypedListField(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = ParcelHelper.readParcelableField(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    firstFlag = ParcelHelper.readBooleanField(parcel, header);
                    break;
                case 5:
                    secondFlag = ParcelHelper.readBooleanField(parcel, header);
                    break;
                case 6:
                    thirdFlag = ParcelHelper.readBooleanField(parcel, header);
                    break;
                case 7:
                    firstText = ParcelHelper.readStringField(parcel, header);
                    break;
                case 8:
                    secondText = ParcelHelper.readStringField(parcel, header);
                    break;
                case 9:
                    extensions = ParcelHelper.readTypedListField(parcel, header, StatusParcelable.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected.
                    ParcelHelper.skipField(parcel, header);
            }
        }

        ParcelHelper.finishHeader(parcel, end);
        Object defaults = GoogleSignInOptions.a;
        Map<Integer, StatusParcelable> extensionMap = new HashMap<>();
        // No extensions give an empty map; extensions sharing an errorCode keep only the last one.
        if (extensions != null) {

            for (Object extension : extensions) {
                StatusParcelable statusParcelable = (StatusParcelable) extension;
                extensionMap.put(statusParcelable.errorCode, statusParcelable);
            }
        }

        return new GoogleSignInOptions(version, scopes, account, firstFlag, secondFlag, thirdFlag, firstText, secondText, extensionMap);
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleSignInOptions[size];
    }
}
