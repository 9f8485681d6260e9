/*
 * Writes and reads the object in the safe-parcel format: a header that records where the object
 * ends, followed by tagged fields. The reader loops up to that end, keeps fields 2 and 3 and skips
 * any other id, including the version field 1. A field that is absent leaves its value null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Sign-in response: the connection result and, on success, the resolved account (safe-parcel
 * fields 1 version, 2 result, 3 account).
 */
public final class ResultParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ResultParcelable> CREATOR = new Parcelable.Creator<ResultParcelable>() {
        @Override
        public ResultParcelable createFromParcel(Parcel parcel) {
            // Returns the offset where this object's data ends. The loop must stop there, because
            // the parcel may hold more data after it.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            ConnectionResult result = null;
            AccountInfo account = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 2) {
                    result = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                } else if (id == 3) {
                    account = SafeParcelReader.createParcelable(parcel, header, AccountInfo.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Checks that reading stopped exactly at end, so a malformed field length is detected
            // rather than silently misreading.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new ResultParcelable(result, account);
        }

        @Override
        public ResultParcelable[] newArray(int size) {
            return new ResultParcelable[size];
        }
    };
    public final ConnectionResult result;
    public final AccountInfo account;

    public ResultParcelable(ConnectionResult result, AccountInfo account) {
        this.result = result;
        this.account = account;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Field 1 is a constant version of 1, which CREATOR skips on reading.
        SafeParcelWriter.writeInt(parcel, 1, 1);
        // Passing false means a null value is omitted rather than written, and the reader then
        // leaves that field null.
        SafeParcelWriter.writeParcelable(parcel, 2, result, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, account, flags, false);
        // Back-fills the object's size into the header, so it must come after every field is
        // written.
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
