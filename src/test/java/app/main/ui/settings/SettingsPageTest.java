package app.main.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import solveDex.AppStartTest;
import app.main.wallpaper.R;
import solveDex.TabStyleV2MainActivity;

// Job 5: settings: on the home's settings tab, the privacy entry opens the privacy policy in the app's web page.
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void privacyEntryOpensThePolicy() {
        FragmentActivity home = Robolectric.buildActivity(TabStyleV2MainActivity.class, new Intent(app, TabStyleV2MainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        ShadowLooper.idleMainLooper();
        AiHistoryFragment settings = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiHistoryFragment) settings = (AiHistoryFragment) f;
        }
        assertNotNull(settings);
        while (shadowOf(home).getNextStartedActivity() != null) { }

        settings.getPrivacyPref().performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("solveDex.WebViewActivity", next.getComponent().getClassName());
    }
}
