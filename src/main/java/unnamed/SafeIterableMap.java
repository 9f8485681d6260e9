/*
 * An iterable map class whose iterator() registers each new ForwardIterator in a map with weak
 * keys, so an abandoned iterator can be garbage collected. equals compares the size fields and
 * then walks both maps' iterators entry by entry. toString walks one iterator and joins the
 * entries inside square brackets, separated by commas.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V>
        implements Iterable<Map.Entry<K, V>>
{
    /**
     * Weak keys free each iterator once nothing else refers to it; every registration stores false
     * as its value.
     */
    public WeakHashMap<Subscription<K, V>, Boolean> listeners = new WeakHashMap();
    public int size = 0;

    public boolean equals(Object other)
    {
        boolean result = false;
        // The same instance is equal at once, and any object that is not a SafeIterableMap gives
        // false.
        if (other == this)
        {
            result = true;
        }
        else if ((other instanceof SafeIterableMap))
        {
            SafeIterableMap otherIterableMap = (SafeIterableMap) other;
            // Different sizes settle the result without walking: sizes 2 and 3 give false.
            if (this.size != otherIterableMap.size) {
                result = false;
            }
            else
            {
                Iterator<Map.Entry<K, V>> iterator = iterator();
                Iterator<Map.Entry<K, V>> otherIterator = otherIterableMap.iterator();
                while ((iterator.hasNext()) && (otherIterator.hasNext()))
                {
                    Map.Entry<K, V> entry = iterator.next();
                    Map.Entry<K, V> otherEntry = otherIterator.next();
                    // Entries are compared with equals in iteration order, so order matters, and a
                    // null entry matches only another null.
                    if (((entry == null) && (otherEntry != null)) || ((entry != null) && (!entry.equals(otherEntry)))) {
                        return false;
                    }
                }
                // The maps are equal only if both iterators run out at the same step.
                if ((iterator.hasNext()) || (otherIterator.hasNext())) {
                    result = false;
                } else {
                    result = true;
                }
            }
        }
        return result;
    }

    public Map.Entry<K, V> head()
    {
        return null;
    }

    public Iterator<Map.Entry<K, V>> iterator()
    {
        ForwardIterator forwardIterator = new ForwardIterator();
        this.listeners.put(forwardIterator, Boolean.valueOf(false));
        return forwardIterator;
    }

    public String toString()
    {
        StringBuilder sb = StringUtils.newBuilder("[");
        // Each call to iterator, here and in equals, adds another entry to listeners.
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext())
        {
            sb.append(((Map.Entry)iterator.next()).toString());
            // The separator goes only between entries, so entries a and b give [a, b].
            if (iterator.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    interface Subscription<K, V> {}

    private static abstract class BaseIterator<K, V>
            implements Iterator<Map.Entry<K, V>>, SafeIterableMap.Subscription<K, V>
    {
        public BaseIterator() {}

        public boolean hasNext()
        {
            return false;
        }

        public Map.Entry<K, V> next()
        {
            return null;
        }
    }

    static class ForwardIterator<K, V>
            extends SafeIterableMap.BaseIterator<K, V>
    {
        public ForwardIterator() {}
    }
}
