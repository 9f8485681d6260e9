/*
 * Carries a version, an account accessor binder, a connection result and two default-account flags
 * across a Parcel. writeToParcel writes them as safe-parcel fields 1 to 5, and AccountInfoCreator
 * reads the same ids back and passes them to the constructor, so the writer and the reader must
 * change together. getAccountAccessor turns the stored binder into an IAccountAccessor on demand,
 * and equals and hashCode both go through it.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable holder of an account accessor binder, a connection result and the default-account
 * flags.
 */
public final class AccountInfo extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
  public ConnectionResult connectionResult;
  public IBinder accountBinder;
  public boolean saveDefaultAccount;
  public int version;
  public boolean useDefaultAccount;

  /**
   * The field ids are the wire contract: version 1, binder 2, connection result 3,
   * useDefaultAccount 4 and saveDefaultAccount 5. Changing one here without the matching case in
   * AccountInfoCreator makes the reader skip or misassign that field. The position returned by
   * beginObjectHeader must reach finishObjectHeader, so the object's total length is filled in
   * after all fields are written.
   */
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int headerPos = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    IBinder binder = this.accountBinder;
    SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
    SafeParcelWriter.writeParcelable(parcel, 3, this.connectionResult, flags, false);
    SafeParcelWriter.writeBoolean(parcel, 4, this.useDefaultAccount);
    SafeParcelWriter.writeBoolean(parcel, 5, this.saveDefaultAccount);
    SafeParcelWriter.finishObjectHeader(parcel, headerPos);
  }

  public AccountInfo(int version, IBinder accountBinder, ConnectionResult connectionResult, boolean useDefaultAccount, boolean saveDefaultAccount)
  {
    this.version = version;
    this.accountBinder = accountBinder;
    this.connectionResult = connectionResult;
    this.useDefaultAccount = useDefaultAccount;
    this.saveDefaultAccount = saveDefaultAccount;
  }

  /**
   * A null binder gives null. A binder in the same process returns its own implementation from
   * queryLocalInterface, and that object is returned directly; any other binder is wrapped by
   * Stub.asInterface.
   */
  public final IAccountAccessor getAccountAccessor()
  {
    if (this.accountBinder == null)
      return null;
    IInterface localInterface = this.accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
    if ((localInterface instanceof IAccountAccessor))
      return (IAccountAccessor)localInterface;
    return IAccountAccessor.Stub.asInterface(this.accountBinder);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (this == other)
      return true;
    if (!(other instanceof AccountInfo))
      return false;
    AccountInfo info = (AccountInfo)other;
    // Version and both boolean flags are ignored; equality rests on the connection result and the
    // accessor only.
    return Objects.equals(this.connectionResult, info.connectionResult) && Objects.equals(getAccountAccessor(), info.getAccountAccessor());
  }

  /**
   * Hashes the same two values that equals compares, so equal objects get equal hashes.
   */
  @Override
  public final int hashCode()
  {
    return Objects.hash(this.connectionResult, getAccountAccessor());
  }
}
