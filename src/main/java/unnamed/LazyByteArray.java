/*
 * Byte source that computes its bytes on demand and caches them only weakly, so they are
 * recomputed after garbage collection.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class LazyByteArray extends ByteSource {
    /**
     * Shared reference whose get() is always null, which forces computation on the first call.
     */
    public static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = emptyRef;

    public abstract byte[] computeBytes();

    public LazyByteArray(byte[] sampleToCompareWith) {
        super(sampleToCompareWith);
    }

    @Override
    public final byte[] getBytes() {
        byte[] data;
        // Holding the lock makes concurrent callers share one computation per cache miss.
        synchronized (this) {
            data = this.cachedBytes.get();
            if (data == null) {
                data = computeBytes();
                this.cachedBytes = new WeakReference<>(data);
            }
        }
        return data;
    }
}
