package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashSet;
import java.util.Set;

import app.create.ui.CreateEmojiFragment;
import app.create.ui.DiscoverFragment;
import app.main.wallpaper.R;

// Job 3: the home's tabs (discover, create, my, settings): choosing each tab shows its page.
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        Class<? extends Activity> home = Class.forName("solveDex.TabStyleV2MainActivity").asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(home, new Intent(app, home)).setup().get();
        ShadowLooper.idleMainLooper();
        // The home's own tab strip (the create page holds another one inside).
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ViewPager2 pager = find(activity.getWindow().getDecorView(), ViewPager2.class);
        assertNotNull(tabs);
        assertEquals(4, tabs.getTabCount());
        Set<Class<?>> pages = new HashSet<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("f" + pager.getAdapter().getItemId(i));
            assertNotNull("page " + i, shown);
            assertTrue(shown.isResumed());
            // The create tab shows its first create page (the emoji page) inside.
            if (shown instanceof DiscoverFragment) assertTrue(shown.getChildFragmentManager().findFragmentByTag("f0") instanceof CreateEmojiFragment && shown.getChildFragmentManager().findFragmentByTag("f0").isResumed());
            pages.add(shown.getClass());
            AppStartTest.print(activity);
        }
        assertEquals(4, pages.size());
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
