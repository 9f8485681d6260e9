/*
 * A Parcelable holding a version code, a type and an extras Bundle, written in the SafeParcel
 * format under field ids 1, 2 and 3. StatusParcelableCreator reads it back by the same ids.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusParcelable extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new StatusParcelableCreator();
    public int versionCode;
    public int type;
    public Bundle extras;

    public final void writeToParcel(Parcel dest, int flags)
    {
        // beginObjectHeader returns the position where finishObjectHeader later fills in the
        // object's length, so the two calls must bracket every field write.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.type);

        // Passing false leaves a null extras out of the parcel, and the reader then keeps extras
        // null.
        SafeParcelWriter.writeBundle(dest, 3, this.extras, false);

        SafeParcelWriter.finishObjectHeader(dest, header);
    }

    public StatusParcelable(int versionCode, int type, Bundle extras)
    {
        this.versionCode = versionCode;
        this.type = type;
        this.extras = extras;
    }
}
