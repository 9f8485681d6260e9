/*
 * Base for hosts that report readiness and a view by index, with a default that builds a fragment
 * from its class name and arguments through Fragment.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public abstract class FragmentHost {
    public abstract boolean isReady();
    public abstract View getViewAt(int index);

    public Fragment instantiateFragment(final Context context, final String fname, final Bundle args) {
        return Fragment.instantiate(context, fname, args);
    }
}
