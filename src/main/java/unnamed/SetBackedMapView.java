/*
 * Adapts an ArraySet to the MapCollectionBase callbacks, with each element acting as both key and
 * value.
 */
package unnamed;

import android.support.v4.util.ArraySet;

import java.util.Map;

public class SetBackedMapView extends MapCollectionBase
{
  public final ArraySet backing;

  @Override
  public void colClear()
  {
    this.backing.clear();
  }

  public SetBackedMapView(ArraySet set)
  {
    this.backing = set;
  }

  @Override
  public int colGetIndex(Object key)
  {
    return this.backing.indexOf(key);
  }

  /**
   * The offset is ignored, so the key and value of an entry are the same element.
   */
  @Override
  public Object colGetEntry(int index, int offset)
  {
    return this.backing.valueAt(index);
  }

  /**
   * Values can't be replaced separately from their keys, and no map is available, so both calls
   * throw UnsupportedOperationException.
   */
  @Override
  public Object colSetValue(int index, Object value)
  {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public void colRemoveAt(int index)
  {
    ArraySet set = this.backing;
    set.removeAt(index);
  }

  @Override
  public void colPut(Object key, Object value)
  {
    // The value is ignored and only the key is added to the set.
    this.backing.add(key);
  }

  @Override
  public int colIndexOf(Object value)
  {
    return this.backing.indexOf(value);
  }

  @Override
  public Map colGetMap()
  {
    throw new UnsupportedOperationException("not a map");
  }

  @Override
  public int colGetSize()
  {
    return this.backing.size();
  }
}
