package unnamed;

/**
 * Single-method callback that receives a ConnectionFailure, so a lambda can implement it.
 */
public abstract interface ResultCallback2
{
  public abstract void onResult(ConnectionFailure failure);
}
