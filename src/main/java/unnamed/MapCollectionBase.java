package unnamed;

import java.util.Map;

/**
 * Column access to a map or set stored in arrays (entry index, key column 0, value column 1), on
 * which the collection views of ArrayMap and ArraySet rest.
 */
public abstract class MapCollectionBase {
    public abstract int colGetSize();

    public abstract Object colGetEntry(int index, int offset);

    public abstract int colGetIndex(Object key);

    public abstract int colIndexOf(Object value);

    public abstract Map colGetMap();

    public abstract void colPut(Object key, Object value);

    public abstract Object colSetValue(int index, Object value);

    public abstract void colRemoveAt(int index);

    public abstract void colClear();
}
