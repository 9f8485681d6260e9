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
    public Object colGetEntry(int i, int i2) {
        // i2 chooses the key (0) or the value (1) of entry i.
        return i2 == 0 ? this.map.keyAt(i) : this.map.valueAt(i);
    }

    @Override
    public void colPut(Object obj, Object obj2) {
        this.map.put(obj, obj2);
    }

    @Override
    public Map colGetMap() {
        return this.map;
    }

    @Override
    public int colGetIndex(Object obj) {
        return this.map.indexOfKey(obj);
    }

    @Override
    public int colIndexOf(Object obj) {
        return new ArrayList<Object>(this.map.values()).indexOf(obj);
    }

    @Override
    public Object colSetValue(int i, Object obj) {
        return this.map.setValueAt(i, obj);
    }

    @Override
    public void colRemoveAt(int i) {
        this.map.removeAt(i);
    }

    @Override
    public void colClear() {
        this.map.clear();
    }
}
