/*
 * Constants holding Android resource ids for sign-in button and G logo drawables. The values must
 * match the ids the build generates for those resources; if the resource table changes, stale
 * numbers point at other drawables.
 */
package unnamed;

public final class SignInResourceIds {
    /**
     * Assigned in the static block, so unlike the other fields it is not a compile-time constant
     * and is read from this class at run time rather than copied into callers.
     */
    public static final int common_full_open_on_phone;
    public static final int common_google_signin_btn_icon_dark = 2131165192;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165193;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165194;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165195;
    public static final int common_google_signin_btn_icon_disabled = 2131165196;
    public static final int common_google_signin_btn_icon_light = 2131165197;
    public static final int common_google_signin_btn_icon_light_focused = 2131165198;
    public static final int common_google_signin_btn_icon_light_normal = 2131165199;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165200;
    public static final int common_google_signin_btn_text_dark = 2131165201;
    public static final int common_google_signin_btn_text_dark_focused = 2131165202;
    public static final int common_google_signin_btn_text_dark_normal = 2131165203;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165204;
    public static final int common_google_signin_btn_text_disabled = 2131165205;
    public static final int common_google_signin_btn_text_light = 2131165206;
    public static final int common_google_signin_btn_text_light_focused = 2131165207;
    public static final int common_google_signin_btn_text_light_normal = 2131165208;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165209;
    public static final int googleg_disabled_color_18 = 2131165214;
    public static final int googleg_standard_color_18 = 2131165215;

    static {
        common_full_open_on_phone = 2131165191;
    }

    public SignInResourceIds() {
        super();
    }
}
