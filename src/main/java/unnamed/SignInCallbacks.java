package unnamed;

import android.os.IInterface;

/**
 * Binder interface through which the sign-in service reports its response.
 */
public interface SignInCallbacks extends IInterface {
    void onResult(ResultParcelable response);
}
