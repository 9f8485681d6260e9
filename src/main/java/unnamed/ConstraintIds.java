/*
 * Twenty fixed int constants, one per name such as barrier, chains, spread or wrap. Their values
 * are all distinct and increase in the same alphabetical order as the names, so each constant can
 * be told apart by value alone, and none is computed at run time.
 */
package unnamed;

public final class ConstraintIds {
    public static final int barrier = 2131230739;
    public static final int bottom = 2131230741;
    public static final int chains = 2131230756;
    public static final int dimensions = 2131230778;
    public static final int direct = 2131230779;
    public static final int end = 2131230783;
    public static final int gone = 2131230789;
    public static final int invisible = 2131230820;
    public static final int left = 2131230842;
    public static final int none = 2131230862;
    public static final int packed = 2131230873;
    public static final int parent = 2131230878;
    public static final int percent = 2131230879;
    public static final int right = 2131230885;
    public static final int spread = 2131230920;
    public static final int spread_inside = 2131230921;
    public static final int standard = 2131230922;
    public static final int start = 2131230923;
    public static final int top = 2131230952;
    public static final int wrap = 2131230971;
}
