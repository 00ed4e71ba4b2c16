package app.core.tagcache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.base.common.net.ConfigRegistrarFive;
import app.cache8.AppContext;
import app.model.TagItem;
import app.model.Wallpaper;
import replacement.server.ReplacementServer;

// Job 11: browse the wallpaper tags and page through a tag's grid, as the discover tab and its tag pages load them.
@RunWith(RobolectricTestRunner.class)
public class WallpaperTagBrowseTest {
    private ReplacementServer server;

    @Before
    public void setUp() {
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(RuntimeEnvironment.getApplication(), 3, "", false, "", 0, 0);
        server = ReplacementServer.get();
    }

    private Throwable failure;

    @Ignore("Every signed request carries the identity headers of IdentityUtil.getIdentityMap, whose names are hidden "
            + "(StringDecryptor.decrypt(\"\")): OkHttp refuses the empty header name, and the identity prefs share the key \"\"")
    @Test
    public void tagShowsItsWallpapersPageAfterPage() throws Throwable {
        // The pages load on Dispatchers.IO in the app.
        Thread worker = new Thread(() -> {
            try {
                browse();
            } catch (Throwable e) {
                failure = e;
            }
        });
        worker.start();
        worker.join();
        if (failure != null) throw failure;
    }

    private void browse() throws Exception {
        ActivityAttachListener api = ActivityAttachListener.INSTANCE;
        TagItem tag = api.getTagList(Collections.emptySet()).getItems().get(0);
        assertEquals("Scenery", tag.getTagName());

        // A tag page asks for 5 at a time from its cursor (DiscoverFragment2.loadData).
        ConfigRegistrarFive<Wallpaper> first = api.getWallpapers(0L, 5, tag.getId(), true);
        List<Wallpaper> firstItems = first.getItems();
        assertEquals(5, firstItems.size());
        assertEquals("1000", firstItems.get(0).getId());
        assertFalse(first.isEnd());

        ConfigRegistrarFive<Wallpaper> second = api.getWallpapers(first.getNextFrom(), 5, tag.getId(), false);
        assertEquals("1005", second.getItems().get(0).getId());

        // The first page is kept for an hour: asking again without refresh sends nothing.
        int sent = server.requests().size();
        assertEquals("1000", api.getWallpapers(0L, 5, tag.getId(), false).getItems().get(0).getId());
        assertEquals(sent, server.requests().size());
    }
}
