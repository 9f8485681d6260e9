/*
 * Base for Parcelable saved state that wraps a parent state, with the shared emptyState sentinel
 * standing for a null parent. Constructing from a Parcelable rejects null and maps the sentinel to
 * null. Reading from a Parcel maps a null back to the sentinel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class BaseSavedState implements Parcelable {
    public static final Parcelable.Creator<BaseSavedState> CREATOR = new SavedStateCreator();
    public static final BaseSavedState emptyState = new EmptyState();
    public final Parcelable superState;

    /**
     * Used only to build the sentinel itself, whose parent is null.
     */
    public BaseSavedState(EmptyState marker) {
        this.superState = null;
    }

    public BaseSavedState(Parcelable superState) {
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        if (superState == emptyState) {
            superState = null;
        }
        this.superState = superState;
    }

    public BaseSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState == null) {
            superState = emptyState;
        }
        this.superState = superState;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.superState, flags);
    }
}
