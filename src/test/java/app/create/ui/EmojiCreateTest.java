package app.create.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import solveDex.AppStartTest;
import app.ai.result.HistoryViewModel;
import app.cache.manager.CacheManager;
import solveDex.WeChatLoginActivity;

// Job 7: create an AI picture from emojis: the start waits for six emojis picked in the page's
// picker (each shown with its picture), then the login gate comes first and sends a signed-out
// user to the login screen.
@RunWith(RobolectricTestRunner.class)
public class EmojiCreateTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void sixEmojisStartTheCreateAndASignedOutUserIsSentToLogin() throws InterruptedException {
        CacheManager.clear(app, null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateEmojiFragment page = CreateEmojiFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        new ViewModelProvider(activity).get(HistoryViewModel.class).clearAll();
        // The picker loads its emoji off the main thread; its first page shows the first group.
        RecyclerView pages = (RecyclerView) ((ViewPager2) page.rootView.findViewById(R.id.view_pager)).getChildAt(0);
        for (int i = 0; i < 100 && pages.getChildCount() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        RecyclerView emojis = pages.getChildAt(0).findViewById(R.id.recyclerView);
        // Each cell draws its emoji from the emoji set's pictures, also off the main thread.
        ImageView first = emojis.getChildAt(0).findViewById(R.id.view);
        for (int i = 0; i < 100 && first.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(first.getDrawable());
        for (int i = 0; i < 5; i++) emojis.getChildAt(i).performClick();
        ShadowLooper.idleMainLooper();

        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        emojis.getChildAt(5).performClick();
        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartCreate", next.getStringExtra("form_source"));
        assertEquals("EmojiCreate", next.getStringExtra("form_flag"));
    }
}
