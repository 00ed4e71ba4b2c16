package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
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

    private static Fragment shown(HomeActivity activity) {
        Fragment shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) shown = f;
        }
        return shown;
    }

    @Test
    public void theMyTabShowsTheMyPage() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tabMy).performClick();
        ShadowLooper.idleMainLooper();
        Fragment shown = shown(activity);
        assertTrue(shown instanceof DiscoverFragment);
        assertEquals(app.getString(R.string.not_logged_in),
                ((TextView) shown.requireView().findViewById(R.id.tv_user_info_title)).getText().toString());
    }

    @Test
    public void aCreateLinkFromTheMyTabShowsTheCreatePage() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLooper.idleMainLooper();
        controller.get().findViewById(R.id.tabMy).performClick();
        ShadowLooper.idleMainLooper();
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.apictureandroid.hywlgptcts/create?type=photo")));
        ShadowLooper.idleMainLooper();
        assertTrue(shown(controller.get()) instanceof app.create.ui.DiscoverFragment);
    }
}
