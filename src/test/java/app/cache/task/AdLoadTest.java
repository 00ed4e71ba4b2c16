package app.cache.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ai.app.CameraApp;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.RewardAdActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import ad.config.ui.ActivityAttachListener;
import app.cache.page.CachedRequest;
import app.cache8.ActivityHolder;
import app.download.bridge.EventTracker;
import kotlin.Unit;
import solveDex.AppStartTest;

// Job 33: load a reward ad: with nothing cached, only a request that may start a load loads, and a load gives up after its time limit.
// (The real load waits for the GroMore configuration, which needs the hidden ad app id; see the report.)
// A shown reward ad rewards only once played through, and a type's ads stop at its daily limit.
// The GroMore configuration, once loaded, stays for the JVM, so the load without it runs first.
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AdLoadTest {
    @Test
    public void loadFailsAtOnceOrAfterItsTimeLimit() throws Exception {
        AtomicInteger shown = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();

        // Nothing cached for this key and the request may not start a load: it fails at once.
        TaskScheduler.INSTANCE.load(new Object(), "reward", "unlock", "unit-1", null, false,
                ad -> { shown.incrementAndGet(); return Unit.INSTANCE; },
                () -> { failed.incrementAndGet(); return Unit.INSTANCE; });
        assertEquals(1, failed.get());

        // A request that starts a load with a 100 ms limit: nothing yet, then it fails once the limit has passed.
        TaskScheduler.INSTANCE.load(new Object(), "reward", "unlock", "unit-1", 100L, true,
                ad -> { shown.incrementAndGet(); return Unit.INSTANCE; },
                () -> { failed.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, failed.get());
        for (int i = 0; i < 100 && failed.get() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, failed.get());
        assertEquals(0, shown.get());
    }

    @Test
    public void rewardAfterPlayThroughAndNoAdPastTheDailyLimit() {
        Application app = AppStartTest.agreed();
        // Two ads of each type a day (the settings' keys are hidden: one empty key holds the limits).
        ActivityHolder.getInstance().putSettings(1, "{\"\":{\"\":2}}");
        // The main-process ad SDK start (skipped at hidden names), and GroMore's configuration (its app id is hidden).
        ((CameraApp) CameraApp.applicationLike).appSdkInit.setListener(new EventTracker());
        GMMediationAdSdk.initialize(app, null);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger rewarded = new AtomicInteger();
        AtomicInteger failed = new AtomicInteger();

        // Closed before it has played through: no reward.
        close(show(page, rewarded, failed));
        assertEquals(0, rewarded.get());
        // Played through, then closed: the reward.
        Activity ad = show(page, rewarded, failed);
        shadowOf(Looper.getMainLooper()).idleFor(RewardAdActivity.PLAY_MS, TimeUnit.MILLISECONDS);
        close(ad);
        assertEquals(1, rewarded.get());
        // Two shown today: a third is refused at once.
        assertEquals(null, show(page, rewarded, failed));
        assertEquals(1, failed.get());
    }

    @Test
    public void aRewardAdLoadedAfterItsRequestGaveUpIsPooled() {
        // What the load callback does with an ad that arrives once the request is cancelled: it keeps it for the next one.
        CachedRequest request = new CachedRequest("ad-1", "reward", "unlock", "unit-1", 0L, null);
        app.cache.task.ads.AdManager loader = new app.cache.task.ads.AdManager();
        loader.put(request, new RewardAdAdapter(new GMRewardAd(null, "unit-1"), request));
        // Never shown ready, it is reset and not handed out.
        assertNull(loader.create(request));
    }

    private static Activity show(Activity page, AtomicInteger rewarded, AtomicInteger failed) {
        ActivityAttachListener.INSTANCE.loadWithCallbacks("reward", "unlock", "unit-1", null,
                () -> Unit.INSTANCE, () -> { rewarded.incrementAndGet(); return Unit.INSTANCE; },
                () -> Unit.INSTANCE, () -> { failed.incrementAndGet(); return Unit.INSTANCE; });
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        return next == null ? null : Robolectric.buildActivity(RewardAdActivity.class, next).setup().get();
    }

    private static void close(Activity ad) {
        ArrayList<View> found = new ArrayList<>();
        ad.getWindow().getDecorView().findViewsWithText(found, "close", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
    }
}
