package com.jaltanex.govnews_2_1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DataLoaderThread;
import unnamed.NewsItemData;

/** The offline read of a downloaded feed: DataLoaderThread type 21 turns cacheDir/isdnew/FILE into NewsItemData. */
@RunWith(RobolectricTestRunner.class)
public class OfflineFeedTest {
	@Test
	public void readsCachedFeedItemsWithJoinedImageParts() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File dir = new File(app.getCacheDir(), "isdnew");
		dir.mkdirs();
		Files.write(new File(dir, "dljson1.xml").toPath(), ("<rss><channel>"
				+ "<item><title>First</title><link>https://www.news.gov.hk/en/a.html</link><pubDate>12/16/2026 10:30:00</pubDate>"
				+ "<description><![CDATA[<p>Body</p>]]></description>"
				+ "<image>i1</image><large_image>L1</large_image><image_caption_title>t1</image_caption_title><image_caption_text>c1</image_caption_text>"
				+ "<image>i2</image><large_image>L2</large_image><image_caption_title>t2</image_caption_title><image_caption_text>c2</image_caption_text></item>"
				+ "<item><title>Second</title></item></channel></rss>").getBytes("UTF-8"));
		AtomicReference<Object> result = new AtomicReference<>();
		AtomicReference<Boolean> ok = new AtomicReference<>();
		DataLoaderThread loader = new DataLoaderThread(app.getCacheDir().getPath(), "dljson1.xml", app, (data, success, type, step) -> {
			result.set(data);
			ok.set(success);
		}, 21, 2);
		loader.run();
		assertTrue(ok.get());
		NewsItemData news = (NewsItemData) result.get();
		assertArrayEquals(new String[]{"First", "Second"}, news.ids);
		assertEquals("https://www.news.gov.hk/en/a.html", news.titles[0]);
		assertEquals("<p>Body</p>", news.urls[0]);
		assertEquals("L1|L2", news.times[0]);
		assertEquals(" ", news.titles[1]);
	}
}
