package unnamed;

/**
 * Callback that receives a single AccountInfoParcel result.
 */
public interface ResultCallback
{
    void onResult(AccountInfoParcel result);
}
