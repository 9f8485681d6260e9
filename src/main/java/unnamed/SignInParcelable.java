/*
 * Writes and reads the result in the safe-parcel format. writeToParcel emits a header, the value 2
 * as field 1, then the code and the intent. CREATOR walks the fields back by id until the recorded
 * end.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Result of an account authentication: a result code and the intent that resolves it (safe-parcel
 * fields 1 version, 2 code, 3 intent).
 */
public final class SignInParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInParcelable> CREATOR = new Parcelable.Creator<SignInParcelable>() {
        @Override
        public SignInParcelable createFromParcel(Parcel parcel) {
            // Returns the position where this object's data ends, which bounds the loop below.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            int code = 0;
            Intent intent = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                // Field 1 falls through to skipUnknownField, so its value is never kept; an absent
                // field leaves the defaults 0 and null.
                if (id == 2) {
                    code = SafeParcelReader.readInt(parcel, header);
                } else if (id == 3) {
                    intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            // Fails unless reading stopped exactly at the recorded end.
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new SignInParcelable(code, intent);
        }

        @Override
        public SignInParcelable[] newArray(int size) {
            return new SignInParcelable[size];
        }
    };
    public final int resultCode;
    public final Intent resolution;

    public SignInParcelable(int resultCode, Intent resolution) {
        this.resultCode = resultCode;
        this.resolution = resolution;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeInt(parcel, 2, resultCode);
        // Passing false for writeNull means a null intent is omitted, not written; the reader's
        // null default covers that case.
        SafeParcelWriter.writeParcelable(parcel, 3, resolution, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
