package app.analytics.core.payload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.migration.CacheManager;

// Job 39: install attribution: which referrer the campaign is read from (its separators are hidden strings).
@RunWith(RobolectricTestRunner.class)
public class InstallAttributionTest {
    @Test
    public void choosesTheReferrerFromTheInstallOneAndTheCandidates() {
        // No install referrer: the first candidate, or none.
        assertEquals("utm_campaign=a", UrlParams.resolveValue(null, new String[]{"utm_campaign=a", "utm_campaign=b"}));
        assertNull(UrlParams.resolveValue(null, null));

        CacheManager.CacheInfo install = new CacheManager.CacheInfo();
        install.value = "utm_campaign=spring";
        // A candidate equal to the install referrer wins; else, on a device with a locale, the first candidate.
        assertEquals("utm_campaign=spring", UrlParams.resolveValue(install, new String[]{"utm_campaign=a", "utm_campaign=spring"}));
        assertEquals("utm_campaign=a", UrlParams.resolveValue(install, new String[]{"utm_campaign=a"}));
    }
}
