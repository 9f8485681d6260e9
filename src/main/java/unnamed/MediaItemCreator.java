/*
 * Parcelable creator that hands reading to MediaBrowserCompat.MediaItem.CREATOR and builds arrays
 * typed as MediaItem.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;

public final class MediaItemCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new MediaBrowserCompat.MediaItem[size];
  }
}
