package unnamed;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The mobile menu: up to five extra categories, each {title, feed url}; an empty slot is {"", ""}.
 */
public class MenuData {
    public String[] item1;
    public String[] item2;
    public String[] item3;
    public String[] item4;
    public String[] item5;

    /**
     * Reads the &lt;item&gt; elements of mobileMenu.xml, each with &lt;title&gt; and &lt;link&gt;.
     */
    public MenuData(Element root) {
        NodeList items = root.getElementsByTagName("item");
        String[][] slots = new String[5][];
        for (int i = 0; i < 5; i++) {
            slots[i] = new String[]{"", ""};
            if (i < items.getLength()) {
                Element item = (Element) items.item(i);
                // An empty tag keeps the slot's "" (applyMenu skips an empty title), one try per tag as DataLoaderThread reads.
                try {
                    slots[i][0] = DataLoaderThread.getTagValue("title", item, 0);
                } catch (NullPointerException e) {
                }
                try {
                    slots[i][1] = DataLoaderThread.getTagValue("link", item, 0);
                } catch (NullPointerException e) {
                }
            }
        }
        item1 = slots[0];
        item2 = slots[1];
        item3 = slots[2];
        item4 = slots[3];
        item5 = slots[4];
    }
}
