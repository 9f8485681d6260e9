/*
 * Mutable holder of a scope set, null until assigned; ClientSettings merges these sets into its
 * union.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class ScopeHolder {
    public Set<Scope> scopes;

    public ScopeHolder() {
    }
}
