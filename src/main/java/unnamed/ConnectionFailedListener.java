package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Single-method callback that receives a ConnectionResult, so a lambda can implement it.
 */
public abstract interface ConnectionFailedListener
{
  public abstract void onResult(ConnectionResult failure);
}
