/*
 * Abstract transaction that adds a fragment under a tag or removes one, returning itself for
 * chaining, and commits with an int result.
 */
package unnamed;

import android.support.v4.app.Fragment;

public abstract class FragmentTransactionBase {
    public abstract FragmentTransactionBase add(Fragment fragment, String tag);

    public abstract int commit();

    public abstract FragmentTransactionBase remove(Fragment fragment);
}
