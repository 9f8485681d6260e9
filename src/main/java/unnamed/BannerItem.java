package unnamed;

/**
 * The related links feed: per item its title (alt), banner image URL and site link.
 */
public class BannerItem {
    public String[] titles;
    public String[] images;
    public String[] links;

    public BannerItem(String[] titles, String[] images, String[] links) {
        this.titles = titles;
        this.images = images;
        this.links = links;
    }
}
