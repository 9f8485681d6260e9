/*
 * Holds a client's connection settings: the account, the requested scopes, per-API options,
 * package and class names and an auth options object. The union of all scopes is computed once, at
 * construction. sessionId is the only non-final field and is null until assigned.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final Set<Scope> scopes;
    public final Map<Api<?>, ScopeHolder> clientOptions;
    public final String packageName;
    public final String className;
    public final NullableOptions authBuilder;
    public final Set<Scope> allScopes;
    public Integer sessionId;

    public ClientSettings(Account account, Set<Scope> scopes, Map<Api<?>, ScopeHolder> clientOptions, int code, View view, String packageName, String className, NullableOptions authBuilder) {
        this.account = account;
        this.scopes = scopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(scopes);
        this.clientOptions = clientOptions == null ? Collections.EMPTY_MAP : clientOptions;
        this.packageName = packageName;
        this.className = className;
        this.authBuilder = authBuilder;
        // Starts from the directly requested scopes and adds each option holder's scopes, with the
        // HashSet dropping duplicates. For example, {A} with holders {B} and {A, C} gives {A, B,
        // C}. A holder whose scopes field is null makes addAll throw.
        Set combined = new HashSet(this.scopes);
        Iterator iterator = this.clientOptions.values().iterator();
        while (iterator.hasNext()) {
            combined.addAll(((ScopeHolder) iterator.next()).scopes);
        }
        this.allScopes = Collections.unmodifiableSet(combined);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final NullableOptions getAuthBuilder() {
        return this.authBuilder;
    }

    public final Integer getSessionId() {
        return sessionId;
    }
}
