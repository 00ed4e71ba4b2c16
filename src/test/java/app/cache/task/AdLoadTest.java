package app.cache.task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import app.cache8.AppContext;
import kotlin.Unit;

// Job 33: load a reward ad: with nothing cached, only a request that may start a load loads, and a load gives up after its time limit.
// (The real load waits for the GroMore configuration, which needs the hidden ad app id; see the report.)
@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    @Before
    public void initAppContext() {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
    }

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
}
