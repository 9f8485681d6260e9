package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A news feed fetched over HTTPS by FeedLoader (type 0) from the stand-in server, as the home tab loads it. */
@RunWith(RobolectricTestRunner.class)
public class FeedLoaderTest {
    private final Object[] result = new Object[2];

    private void load(String url) throws InterruptedException {
        FeedLoader loader = new FeedLoader(url, (data, success, type, step) -> {
            result[0] = data;
            result[1] = success;
        }, 0, 1);
        loader.start();
        loader.join();
    }

    @Test
    public void loadsFeedItems() throws Exception {
        load("https://sc.news.gov.hk/TuniS/www.news.gov.hk/tc/categories/finance/html/articlelist.rssf.xml");
        assertEquals(true, result[1]);
        NewsItemData news = (NewsItemData) result[0];
        assertArrayEquals(new String[]{"finance story 1 (sc)", "finance story 2 (sc)", "finance story 3 (sc)", "finance story 4 (sc)"}, news.ids);
        assertEquals(3, news.getTimeParts(0).length);
        assertEquals("Photo 2", news.getTagParts(0)[1]);
        assertEquals("https://www.news.gov.hk/video/clip-news2.mp4", news.transcripts[1]);
        assertEquals(" ", news.dates[3]);
    }

    @Test
    public void missingFeedFails() throws Exception {
        load("https://www.news.gov.hk/tc/no_such/index.xml");
        assertFalse((Boolean) result[1]);
        assertNull(result[0]);
    }
}
