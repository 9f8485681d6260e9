/*
 * Key that matches a listener by object identity plus tag string; hashCode uses the identity hash
 * so it agrees with equals, and a null tag makes both methods throw.
 */
package unnamed;

public final class ListenerKey<L> {
    public L value;
    public String tag;

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ListenerKey && this.value == ((ListenerKey) o).value && this.tag.equals(((ListenerKey) o).tag));

    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.value) * 31 + this.tag.hashCode();
    }
}
