/*
 * Background thread that downloads an XML document from url, parses it with DOM and converts it
 * according to type. It then calls the callback once on this thread, passing the step through
 * unchanged.
 */
package unnamed;

import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Fetches a feed and hands the parsed result to its callback from this thread: type 0 RSS news
 * (NewsItemData), 1 related links (BannerItem), 2 weather (WeatherReport), 4 menu (MenuData).
 */
public class FeedLoader extends Thread {
    public final String url;
    public final FeedCallback callback;
    public final int type;
    public final int step;

    public FeedLoader(String url, FeedCallback callback, int type, int step) {
        this.url = url;
        this.callback = callback;
        this.type = type;
        this.step = step;
    }

    @Override
    public void run() {
        Object result = null;
        boolean success;
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new URL(url).openStream()));
            // Merges adjacent text nodes so the converters read each element's text as one node.
            doc.getDocumentElement().normalize();
            if (type == 0) {
                result = DataLoaderThread.parseNews(doc);
            } else if (type == 1) {
                result = DataLoaderThread.parseLinks(doc);
            } else if (type == 2) {
                result = new WeatherReport(doc.getDocumentElement());
            } else if (type == 4) {
                result = new MenuData(doc.getDocumentElement());
            }
            // Any other type, such as 3, leaves result null and so reports failure.
            success = result != null;
        } catch (Exception e) {
            // Network, parse and conversion errors report failure with a null result.
            success = false;
        }
        callback.onDataLoaded(result, success, type, step);
    }
}
