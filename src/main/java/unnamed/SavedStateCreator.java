/*
 * Parcelable creator that can rebuild only the shared emptyState. A null parent state in the
 * parcel yields that sentinel, and a non-null one throws IllegalStateException.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public BaseSavedState createFromParcel(Parcel in) {
        // Without a class loader, the parent state is read with a null loader.
        return createFromParcel(in, null);
    }

    @Override
    public BaseSavedState createFromParcel(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState == null) {
            return BaseSavedState.emptyState;
        }
        throw new IllegalStateException("superState must be null");
    }

    @Override
    public BaseSavedState[] newArray(int size) {
        return new BaseSavedState[size];
    }
}
