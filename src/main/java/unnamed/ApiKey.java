package unnamed;

import java.util.Objects;

/**
 * Identifies one API with its options; equal keys name the same client connection.
 */
public final class ApiKey<O extends Api.ApiOptions> {
    public final Api<O> api;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ApiKey && ((ApiKey<?>) o).api == api && Objects.equals(((ApiKey<?>) o).options, options);
    }

    @Override
    public int hashCode() {
        return Objects.hash(api, options);
    }
}
