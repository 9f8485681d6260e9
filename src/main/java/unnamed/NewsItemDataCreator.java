/*
 * Parcelable creator for NewsItemData: reads one item back through its parcel constructor and
 * makes typed arrays for a whole list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds NewsItemData from a parcel.
 */
public class NewsItemDataCreator implements Parcelable.Creator<NewsItemData> {
    @Override
    public NewsItemData createFromParcel(Parcel parcel) {
        return new NewsItemData(parcel);
    }

    @Override
    public NewsItemData[] newArray(int size) {
        return new NewsItemData[size];
    }
}
