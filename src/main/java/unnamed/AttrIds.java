package unnamed;

import com.jaltanex.govnews_2_1.R;

/**
 * Attribute ids of the ad views: the AdImage styleable (0 seconds, 1 mode, 2 ad code, 3 height, 4 width).
 */
public class AttrIds {
    public static final int[] AdImage = R.styleable.AdImage;
}
