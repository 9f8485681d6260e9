/*
 * Set built on an ArrayMap that maps each element to itself, so membership is an index lookup and
 * iteration walks the key set.
 */
package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.SimpleArrayMap;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;

@Deprecated
public final class MapBackedSet<E> extends AbstractSet<E>
{
  public final ArrayMap<E, E> map = new ArrayMap<>();

  @Override
  public final boolean add(E element)
  {
    if (this.map.indexOfKey(element) >= 0)
      return false;
    this.map.put(element, element);
    return true;
  }

  @Override
  public final boolean addAll(Collection<? extends E> collection)
  {
    // When the source is another MapBackedSet, its map is merged in one putAll, and the result is
    // true only if the size grew: adding {a, b} to {a} gives true.
    if ((collection instanceof MapBackedSet))
    {
      MapBackedSet other = (MapBackedSet)collection;
      SimpleArrayMap target = this.map;
      int oldSize = target.size();
      target.putAll(other.map);
      return this.map.size() > oldSize;
    }
    return super.addAll(collection);
  }

  @Override
  public final boolean contains(Object element)
  {
    return this.map.indexOfKey(element) >= 0;
  }

  @Override
  public final boolean remove(Object element)
  {
    if (this.map.indexOfKey(element) < 0)
      return false;
    this.map.remove(element);
    return true;
  }

  @Override
  public final int size()
  {
    return this.map.size();
  }

  @Override
  public final void clear()
  {
    this.map.clear();
  }

  @Override
  public final Iterator<E> iterator()
  {
    return this.map.keySet().iterator();
  }
}
