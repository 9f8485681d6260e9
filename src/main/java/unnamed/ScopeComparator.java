package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by comparing their scope URIs; both arguments must be Scope instances.
 */
public final class ScopeComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ((Scope) a).getScopeUri().compareTo(((Scope) b).getScopeUri());
    }
}
