/*
 * Plain holder of public, mutable fields grouping a context, account, Api, options, version and
 * key for one client.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

public class ApiClientInfo<O extends Api.ApiOptions> {
    public Context context;
    public Account account;
    public Api<O> api;
    public O options;
    public int clientVersion;
    public ApiKey<O> client;
}
