/*
 * Exposes an ArrayMap to MapCollectionBase through index-based callbacks; each call reads or
 * changes the wrapped map directly, so both show the same contents.
 */
package unnamed;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.Map;

public class MapCollections extends MapCollectionBase {
    public final ArrayMap map;

    public MapCollections(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public int colGetSize() {
        return this.map.size();
    }

    @Override
    public Object colGetEntry(int index, int offset) {
        // offset chooses the key (0) or the value (1) of entry index.
        return offset == 0 ? this.map.keyAt(index) : this.map.valueAt(index);
    }

    @Override
    public void colPut(Object key, Object value) {
        this.map.put(key, value);
    }

    @Override
    public Map colGetMap() {
        return this.map;
    }

    @Override
    public int colGetIndex(Object key) {
        // ArrayMap gives a negative result when the key is absent.
        return this.map.indexOfKey(key);
    }

    @Override
    public int colIndexOf(Object value) {
        // Copies the values into a new list on each call and returns the first equal position, or
        // -1 when none matches.
        return new ArrayList<Object>(this.map.values()).indexOf(value);
    }

    @Override
    public Object colSetValue(int index, Object value) {
        // Returns the value that was replaced.
        return this.map.setValueAt(index, value);
    }

    @Override
    public void colRemoveAt(int index) {
        this.map.removeAt(index);
    }

    @Override
    public void colClear() {
        this.map.clear();
    }
}
