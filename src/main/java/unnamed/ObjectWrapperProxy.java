package unnamed;

import android.os.IBinder;

/**
 * ObjectWrapper of a binder in another process.
 */
public class ObjectWrapperProxy implements ObjectWrapper {
    public final IBinder remote;

    public ObjectWrapperProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
