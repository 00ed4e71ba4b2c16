package app.create.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ad.config.core.VipManager;
import solveDex.AppStartTest;
import solveDex.CreateWallpaperActivity;
import solveDex.CreatingActivity;
import solveDex.WeChatLoginActivity;
import app.cache.manager.CacheManager;
import app.core.tagcache.ActivityAttachListener;
import app.db.WelnoTiaRepository;
import app.model.FilterParams;
import app.welnotia.db.entity.SelectedPictureHistoryRecord;

// Job 7: create an AI picture from a photo (the create link's photo page): with a style but no picture
// the start is refused and the picker opens instead; a picked picture goes on to the gates, where a
// signed-out user is sent to login first; signed in (and VIP, so no ad) the create carries the picture to upload.
@RunWith(RobolectricTestRunner.class)
public class PhotoCreateTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void withoutAPictureThePickerOpensAndAPickedOneGoesToLogin() throws Exception {
        CacheManager.clear(app, null);
        // The photo page's styles as a load shortly before kept them.
        ActivityAttachListener.INSTANCE.saveNewTagCache(new JSONObject("{\"classifyList\":[{\"classifyId\":0,"
                + "\"classifyName\":\"Styles\",\"wallpaperVos\":[{\"wallpaperId\":\"3000\",\"name\":\"Oil\"},"
                + "{\"wallpaperId\":\"3001\",\"name\":\"Ink\"}]}]}"), 0);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.apictureandroid.hywlgptcts/create?type=photo"));
        CreateWallpaperActivity activity = Robolectric.buildActivity(CreateWallpaperActivity.class, link).setup().get();
        // The link's page is selected half a second after the screen opens.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        StringTable page = (StringTable) activity.presenter.currentFragment;
        AppStartTest.await(() -> page.selectedStyle != null);
        assertNotNull(page.selectedStyle);
        assertEquals(View.VISIBLE, page.actionButton.getVisibility());

        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File picture = new File(app.getFilesDir(), "me.jpg");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("PhotoCreate", next.getStringExtra("form_flag"));

        AppStartTest.signedIn(app, "13800000007");
        VipManager.setVip(true);
        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent create = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatingActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(picture.getPath(), ((FilterParams) create.getSerializableExtra("extra_arg1")).getFilename());

        // Job 10: the picked picture is kept in the picture history (Room, written and read off the main thread).
        List<SelectedPictureHistoryRecord>[] kept = new List[1];
        for (int i = 0; i < 100 && (kept[0] == null || kept[0].isEmpty()); i++) {
            Thread reader = new Thread(() -> kept[0] = WelnoTiaRepository.INSTANCE.selectedPictureHistoryDao().getAll());
            reader.start();
            reader.join();
            Thread.sleep(20);
        }
        assertEquals(picture.getPath(), kept[0].get(0).getUserLocalFilePath());
    }
}
