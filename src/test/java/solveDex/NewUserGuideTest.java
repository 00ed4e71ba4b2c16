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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.core.data.prefs.PreferenceHelper;
import app.main.wallpaper.R;

// Job 4: the first-run guide, then the paywall: the home opens the guide on the first run only; skipping it opens the VIP page.
@RunWith(RobolectricTestRunner.class)
public class NewUserGuideTest {
    private Application app;

    @Before
    public void agreed() throws Exception {
        app = AppStartTest.agreed();
        // The synced A/B plan turns the new-user plan on.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "ab_plan_cfg.json"))) {
            out.write("{\"enable\":true}".getBytes(StandardCharsets.UTF_8));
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
