package app.core.tagcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


import solveDex.AppStartTest;
import app.discover.ui.DiscoverFragment2;
import app.model.Wallpaper;
import app.ui.base.BaseRecyclerAdapter;
import com.zalnodor.wallpaperaccts.R;

// Job 11: browse the wallpaper tags and a tag's grid on the home's discover tab. The tag list and a tag's first
// page kept from a load within the hour show without asking the server; a tag with nothing kept, while offline,
// shows the grid's empty view. (A load from the server stops at IdentityUtil's hidden header names: README.)
@RunWith(RobolectricTestRunner.class)
public class WallpaperTagBrowseTest {
    private Application app;

    @Before
    public void setUp() {
        app = AppStartTest.agreed();
    }

    @Test
    public void keptTagsShowTheirGridAndAnUnkeptTagOfflineShowsTheEmptyView() throws Exception {
        // What the tag list and the first page of tag 11 saved when they were loaded, shortly before.
        ActivityAttachListener.INSTANCE.saveTagListCache(new JSONObject(
                "{\"classifyList\":[{\"classifyId\":11,\"classifyName\":\"Scenery\"},{\"classifyId\":12,\"classifyName\":\"Animals\"}]}"));
        ActivityAttachListener.INSTANCE.saveNewTagCache(new JSONObject("{\"classifyList\":[{\"classifyId\":11,"
                + "\"classifyName\":\"Scenery\",\"wallpaperVos\":[{\"wallpaperId\":\"1000\",\"width\":720,\"height\":1280},"
                + "{\"wallpaperId\":\"1001\",\"width\":720,\"height\":1280},{\"wallpaperId\":\"1002\",\"width\":720,\"height\":1280}]}],"
                + "\"total\":8,\"isEnd\":0,\"nextFrom\":3}"), 11);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Class<? extends Activity> home = Class.forName("solveDex.TabStyleV2MainActivity").asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(home, new Intent(app, home)).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 homePager = find(activity.getWindow().getDecorView(), ViewPager2.class);
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        Fragment discover = page(activity.getSupportFragmentManager(), homePager, 1);

        // The discover tab: the AI page first, then one tab per kept tag.
        ViewPager2 tagPager = discover.requireView().findViewById(R.id.viewpager);
        AppStartTest.await(() -> tagPager.getAdapter() != null && tagPager.getAdapter().getItemCount() == 3);
        TabLayout tagTabs = discover.requireView().findViewById(R.id.tab_layout);
        assertEquals(3, tagTabs.getTabCount());
        assertEquals("Scenery", ((TextView) tagTabs.getTabAt(1).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());
        assertEquals("Animals", ((TextView) tagTabs.getTabAt(2).getCustomView().findViewById(R.id.tv_tab_title)).getText().toString());

        // Tag 11's grid shows its kept first page in place of the 20 placeholders.
        tagTabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        DiscoverFragment2 scenery = (DiscoverFragment2) page(discover.getChildFragmentManager(), tagPager, 1);
        BaseRecyclerAdapter<Wallpaper> grid = adapter(scenery);
        AppStartTest.await(() -> grid.getItems().size() == 3);
        assertEquals("1000", grid.getData(0).getId());
        assertEquals("1002", grid.getData(2).getId());

        // Tag 12 has no kept page and the phone is offline: its grid gives way to the empty view.
        DiscoverFragment2 animals = (DiscoverFragment2) page(discover.getChildFragmentManager(), tagPager, 2);
        AppStartTest.await(() -> animals.requireView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, animals.requireView().findViewById(R.id.emptyView).getVisibility());
        assertEquals(View.GONE, animals.requireView().findViewById(R.id.swipeRefresh).getVisibility());
        assertEquals("-1", adapter(animals).getData(0).getId());
    }

    @SuppressWarnings("unchecked")
    private static BaseRecyclerAdapter<Wallpaper> adapter(DiscoverFragment2 fragment) {
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        return (BaseRecyclerAdapter<Wallpaper>) list.getAdapter();
    }

    private static Fragment page(androidx.fragment.app.FragmentManager manager, ViewPager2 pager, int position) {
        Fragment shown = manager.findFragmentByTag("f" + pager.getAdapter().getItemId(position));
        assertNotNull("page " + position, shown);
        return shown;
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
