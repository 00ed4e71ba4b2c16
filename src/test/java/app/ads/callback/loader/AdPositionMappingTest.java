package app.ads.callback.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

// Job 34: map products to ad positions: an entry kept from an earlier fetch, within its time to live, is served, then from memory.
// (A fetch itself stops at the hidden media type of the request body, and an expired entry at the hidden store keys; see the report.)
@RunWith(RobolectricTestRunner.class)
public class AdPositionMappingTest {
    @Test
    public void keptEntryIsServedThenFromMemory() throws Exception {
        // Kept from a fetch a minute ago, within the one hour time to live.
        AiHistoryFragment.PREFS.put("vip_month", "pos-month");
        AiHistoryFragment.PREFS.putTimestamp(AiHistoryFragment.nowNanos() - TimeUnit.MINUTES.toNanos(1));
        assertEquals("pos-month", query("vip_month"));

        // Served once, it is held in memory: it serves even with the kept store emptied.
        AiHistoryFragment.PREFS.clear();
        assertEquals("pos-month", query("vip_month"));
    }

    // A caller told of a failed fetch that asks again (a retry) does not cut off the callers queued after it.
    @Test
    public void aFailureCallbackThatAsksAgainLeavesTheOthersTold() {
        List<String> told = new ArrayList<>();
        HtmlImageGetter.INSTANCE.getFailures().add(error -> {
            told.add("first");
            HtmlImageGetter.INSTANCE.load("vip_month", table -> told.add("served"), again -> told.add("retry"));
        });
        HtmlImageGetter.INSTANCE.getFailures().add(error -> told.add("second"));
        HtmlImageGetter.onFailure(new IOException("offline"));
        // The retry's own fetch fails at once (the hidden media type), before the second caller is told.
        assertEquals(Arrays.asList("first", "retry", "second"), told);
    }

    private static String query(String key) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<>();
        AiHistoryFragment loader = new AiHistoryFragment();
        loader.cacheKey = key;
        loader.successConsumer = value -> { result.set(value); done.countDown(); };
        loader.errorConsumer = error -> { result.set(error); done.countDown(); };
        loader.query();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return String.valueOf(result.get());
    }
}
