package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A task-based API call waiting for its result, completed through its source.
 */
public class ResultRegistration<T> {
    public final TaskCompletionSource<T> source = new TaskCompletionSource<>();
}
