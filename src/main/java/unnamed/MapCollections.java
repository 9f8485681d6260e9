package unnamed;

import java.util.Map;

public class MapCollections extends MapCollectionBase {
    public final ArrayMap map;

    public MapCollections(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public int size() {
        // Reads the map's size field directly, with no call through the map.
        return this.map.size;
    }

    @Override
    public Object getColumn(int i, int i2) {
        // Keys and values alternate in one array. Entry i has its key at 2i and its value at 2i+1,
        // and i2 chooses between them. For example, the value of entry 3 is at 7.
        return this.map.array[(i << 1) + i2];
    }

    @Override
    public void put(Object obj, Object obj2) {
        this.map.put(obj, obj2);
    }

    @Override
    public Map getMap() {
        return this.map;
    }

    @Override
    public int indexOfKey(Object obj) {
        return this.map.indexOfKey(obj);
    }

    @Override
    public int indexOfValue(Object obj) {
        return this.map.indexOfValue(obj);
    }

    @Override
    public Object setValueAt(int i, Object obj) {
        SimpleArrayMap simpleArrayMap = this.map;
        // values sit at the odd slots of the key/value array
        int i2 = (i << 1) + 1;
        Object[] objArr = simpleArrayMap.array;
        Object obj2 = objArr[i2];
        objArr[i2] = obj;
        return obj2;
    }

    @Override
    public void removeAt(int i) {
        this.map.removeAt(i);
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
