package org.galmera.mediation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.zalnodor.wallpaperaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

import app.ads.callback.listener.AdManager;
import solveDex.AppStartTest;
import app.ads.overlay.StackHelper;
import app.image3.ItemType;
import app.ui.pager.host.PageHost;
import app.ui.pager.host.PageRegistry;

// Job 33: the native ad page: opened for a placement with no ad it closes at once; opened for a registered ad it stays,
// its close button tells the caller, and closing the page frees the placement; the "plnde" template has its own close.
@RunWith(RobolectricTestRunner.class)
public class NativeAdPageTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    // What the mediation SDK does before it opens the page: registers the loaded ad under its placement.
    private PageHost register(String template, AtomicInteger dismissed, AtomicInteger managerDismissed) {
        PageHost host = new PageHost();
        host.params = new StackHelper();
        host.params.type = "plne";
        host.template = template;
        host.callback = dismissed::incrementAndGet;
        host.adManager = new AdManager() {
            @Override
            public void onAccountLogin(ItemType agent) {
            }

            @Override
            public void onAdDismissed() {
                managerDismissed.incrementAndGet();
            }
        };
        PageRegistry.hosts.put("native-1", host);
        return host;
    }

    private ActivityController<InlandNatActivity> open() {
        return Robolectric.buildActivity(InlandNatActivity.class,
                new Intent(app, InlandNatActivity.class).putExtra("placementId", "native-1")).setup();
    }

    @Test
    public void showsTheRegisteredAdAndClosesIt() {
        assertTrue(open().get().isFinishing());

        AtomicInteger dismissed = new AtomicInteger();
        AtomicInteger managerDismissed = new AtomicInteger();
        register("", dismissed, managerDismissed);
        ActivityController<InlandNatActivity> page = open();
        assertFalse(page.get().isFinishing());
        page.get().findViewById(R.id.button_close).performClick();
        assertEquals(1, dismissed.get());
        assertTrue(page.get().isFinishing());
        page.pause().stop().destroy();
        assertEquals(2, dismissed.get());
        assertEquals(1, managerDismissed.get());
        assertNull(PageRegistry.getPageHost("native-1"));

        register("plnde", dismissed, managerDismissed);
        page = open();
        assertEquals(View.GONE, page.get().findViewById(R.id.button_close).getVisibility());
        assertEquals(View.VISIBLE, page.get().findViewById(R.id.close_draw_express).getVisibility());
        page.get().findViewById(R.id.close_draw_express).performClick();
        assertTrue(page.get().isFinishing());
    }
}
