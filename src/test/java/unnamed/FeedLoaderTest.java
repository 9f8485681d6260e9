package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A feed that the stand-in server does not have: FeedLoader (type 0) reports the failure with no data. */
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
    public void missingFeedFails() throws Exception {
        load("https://www.news.gov.hk/tc/no_such/index.xml");
        assertFalse((Boolean) result[1]);
        assertNull(result[0]);
    }
}
