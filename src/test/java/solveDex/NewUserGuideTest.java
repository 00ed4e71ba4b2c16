package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.broadcast.model.SyncFacade;
import app.core.data.prefs.PreferenceHelper;
import app.main.wallpaper.R;
import replacement.server.ReplacementServer;

// Job 4: the first-run guide, then the paywall: the home opens the guide on the first run only; skipping it opens the VIP page.
@RunWith(RobolectricTestRunner.class)
public class NewUserGuideTest {
    private Application app;

    @Before
    public void agreed() throws Exception {
        app = AppStartTest.agreed();
        // The A/B plan the server offers turns the new-user plan on once synced.
        ReplacementServer.get().setConfig("ab_plan_cfg.json", "enable", "true");
        SyncFacade.settings.setMode(true);
        for (int i = 0; i < 100 && !"true".equals(SyncFacade.getProp("ab_plan_cfg.json", "enable", null)); i++) {
            Thread.sleep(50);
        }
    }

    @Test
    public void guideOnFirstRunOnlyThenVipPage() throws Exception {
        assertTrue(openHomeStartsGuide());

        Activity guide = Robolectric.buildActivity(NewUserGuideActivity.class, new Intent(app, NewUserGuideActivity.class)).setup().get();
        guide.findViewById(R.id.tv_skip).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(PreferenceHelper.get().getBoolean("keyNewUserGuide", false));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("solveDex.WallpaperHostActivity", next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        assertFalse(openHomeStartsGuide());
    }

    private boolean openHomeStartsGuide() {
        Activity home = Robolectric.buildActivity(TabStyleV2MainActivity.class, new Intent(app, TabStyleV2MainActivity.class)).create().get();
        boolean guide = false;
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            guide |= NewUserGuideActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName());
        }
        return guide;
    }
}
