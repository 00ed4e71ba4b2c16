package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.discover.mine.R;
import app.discover.ui.DiscoverFragment;

// Job 3: the home's my tab (HomeActivity) shows the my page.
@RunWith(RobolectricTestRunner.class)
public class HomeMyTabTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void theMyTabShowsTheMyPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tabMy).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        assertTrue(shown instanceof DiscoverFragment);
        assertEquals(app.getString(R.string.not_logged_in),
                ((TextView) shown.requireView().findViewById(R.id.tv_user_info_title)).getText().toString());
    }
}
