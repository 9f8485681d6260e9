/*
 * Options value for Api.ApiOptions.HasAllOptions with a shared empty instance. getFirst and
 * getSecond return the two Long fields, which are null on every instance the constructor builds.
 */
package unnamed;

public final class NullableOptions implements Api.ApiOptions.HasAllOptions {
    /**
     * Built from all-false and null arguments.
     */
    public static final NullableOptions empty = new NullableOptions(false, false, (String) null, false, (String) null, false, (Long) null, (Long) null);
    public final boolean enabled;
    public final boolean active;
    public final String label;
    public final boolean flag;
    public final boolean extraFlag;
    public final String text;
    public final Long first;
    public final Long second;

    // every instance holds the default values; the arguments are not stored
    public NullableOptions(boolean enabled, boolean active, String label, boolean flag, String text, boolean extraFlag, Long first, Long second) {
        this.enabled = false;
        this.active = false;
        this.label = null;
        this.flag = false;
        this.extraFlag = false;
        this.text = null;
        this.first = null;
        this.second = null;
    }

    public final Long getFirst() {
        return this.first;
    }

    public final Long getSecond() {
        return this.second;
    }

}
