/*
 * Binder interface for a wrapped object. Its Stub registers itself under a fixed descriptor, and
 * asInterface returns the local object when one exists in the same process, or otherwise a proxy
 * that forwards calls over the binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {

	public static class Stub extends BinderStubBase implements ObjectWrapper {

		public Stub() {
			attachInterface(this, "com.google.android.gms.dynamic.IObjectWrapper");
        }
		
		public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A non-null result of the right type means the object lives in this process, so no
            // proxy is needed.
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (iface instanceof ObjectWrapper) {
                return (ObjectWrapper) iface;
            } else {
                return new ObjectWrapperProxy(binder);
            }
        }
	}
	
}
