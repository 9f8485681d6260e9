/*
 * Byte source over a caller-owned array; getBytes returns that very array.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBlob extends ByteSource {
    public final byte[] data;

    public ByteArrayBlob(byte[] content) {
        // The superclass gets the first 25 bytes; copyOfRange pads shorter content with zeros.
        super(Arrays.copyOfRange(content, 0, 25));
        this.data = content;
    }

    @Override
    public final byte[] getBytes() {
        return this.data;
    }
}
