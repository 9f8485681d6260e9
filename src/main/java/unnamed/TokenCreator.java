/*
 * Parcelable creator for MediaSessionCompat.Token. It reads a parcelable on API 21 and above and a
 * strong binder below, and wraps either one with Token.fromToken, so the read must match what the
 * writer put on that platform level.
 */
package unnamed;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.MediaSessionCompat;

public final class TokenCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        Object token = Build.VERSION.SDK_INT >= 21 ? in.readParcelable(null) : in.readStrongBinder();
        return MediaSessionCompat.Token.fromToken(token);
    }

    @Override
    public Object[] newArray(int size) {
        return new MediaSessionCompat.Token[size];
    }
}
