package app.toast.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import solveDex.AppStartTest;
import app.core.data.prefs.PreferenceHelper;
import app.model.Position;

// Job 21 (its rules): the daily free-use limit and the day's watch and share counts that unlock a use.
// The unlock dialog itself stops at show(): its log separator is a hidden string (""), so it deletes from an empty log.
@RunWith(RobolectricTestRunner.class)
public class UnlockFreeUseTest {
    private Application app;

    @Before
    public void agreed() throws Exception {
        app = AppStartTest.agreed();
        // The synced A/B plan: 3 free uses a day within a day of an unlock's added use, 2 otherwise.
        String cfg = "{\"enable\":true,\"dailyLimit\":2,\"dailyLimitWithin\":3}";
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "ab_plan_cfg.json"))) {
            out.write(cfg.getBytes(StandardCharsets.UTF_8));
        }
    }

    @Test
    public void limitIsReachedUntilTodaysWatchesAndSharesOutgrowTheFreeUses() {
        // No free-use count from the server yet: no limit.
        AdPresenter.INSTANCE.setPosition(null);
        assertFalse(AdPresenter.INSTANCE.isLimitReached());
        // The server's free-use count (init's request stops at the hidden header names): 10 a day, 2 left.
        Position times = new Position();
        times.setFirst(10);
        times.setSecond(2);
        AdPresenter.INSTANCE.setPosition(times);
        // No use added yet: the plan gives 2 uses, which the 2 left cover.
        assertTrue(AdPresenter.INSTANCE.isLimitReached());
        // Two watched ads and one share today: 3 uses and 3 more to cover, and 5 left no longer do.
        AdPresenter.INSTANCE.setWatchAdFlag(true);
        AdPresenter.INSTANCE.setWatchAdFlag(true);
        AdPresenter.INSTANCE.setShareFlag(true);
        times.setSecond(5);
        assertEquals(2, AdPresenter.INSTANCE.getWatchAdCount());
        assertTrue(AdPresenter.INSTANCE.hasAdTimesFlag());
        assertFalse(AdPresenter.INSTANCE.isLimitReached());
        AdPresenter.INSTANCE.setPosition(null);
    }

    @Test
    public void dailyCountsRestartOnAnotherDay() {
        // A count kept from yesterday reads 0, and the next share starts today's count at 1.
        long yesterday = System.currentTimeMillis() - 24 * 60 * 60 * 1000L;
        PreferenceHelper.getInstance().putString("key_count_share", yesterday + ",4");
        assertEquals(0, AdPresenter.INSTANCE.getShareCount());
        AdPresenter.INSTANCE.setShareFlag(true);
        AdPresenter.INSTANCE.setShareFlag(true);
        assertEquals(2, AdPresenter.INSTANCE.getShareCount());
        // Clearing the flag records no share.
        AdPresenter.INSTANCE.setShareFlag(false);
        assertFalse(AdPresenter.INSTANCE.hasShareTimesFlag());
        assertEquals(2, AdPresenter.INSTANCE.getShareCount());
    }
}
