package unnamed;

import java.util.Arrays;

/**
 * Certificate bytes, compared by content; the 25-byte sample given at construction is the hash.
 */
public abstract class ByteSource {
    public final int hash;

    public ByteSource(byte[] sampleToCompareWith) {
        this.hash = Arrays.hashCode(sampleToCompareWith);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ByteSource && Arrays.equals(getBytes(), ((ByteSource) o).getBytes());
    }
}
