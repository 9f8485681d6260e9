/*
 * Rebuilds an AccountInfo from a safe-parcel written by AccountInfo.writeToParcel. It reads fields
 * by id until the end offset found in the object header, then calls the constructor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AccountInfoCreator
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // Fields absent from the parcel keep these defaults: version 0, null binder and connection
    // result, both flags false.
    int version = 0;
    IBinder binder = null;
    ConnectionResult connectionResult = null;
    boolean useDefaultAccount = false;
    boolean saveDefaultAccount = false;
    while (parcel.dataPosition() < end)
    {
      int header = parcel.readInt();
      // The low 16 bits of each header hold the field id, so a header whose low bits are 3 selects
      // case 3. Unknown ids are skipped by their length, so extra fields are passed over.
      switch (65535 & header)
      {
      default:
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 1:
        version = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        binder = SafeParcelReader.readIBinder(parcel, header);
        break;
      case 3:
        connectionResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
        break;
      case 4:
        useDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
        break;
      case 5:
        saveDefaultAccount = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    // Checks that the reads stopped exactly at the end offset.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new AccountInfo(version, binder, connectionResult, useDefaultAccount, saveDefaultAccount);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new AccountInfo[size];
  }
}
