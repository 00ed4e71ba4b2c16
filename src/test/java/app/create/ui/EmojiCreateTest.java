package app.create.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.List;

import app.ai.result.HistoryViewModel;
import app.cache.manager.CacheManager;
import app.cache8.AppContext;
import app.image.model.ImageItem;
import app.init.AppStarter;
import solveDex.WeChatLoginActivity;

// Job 7: create an AI picture from emojis: the start waits for six emojis, then the login gate
// comes first and sends a signed-out user to the login screen.
@RunWith(RobolectricTestRunner.class)
public class EmojiCreateTest {
    private Application app;

    @Before
    public void agreed() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app, 3, "", false, "", 0, 0);
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(app);
    }

    @Test
    public void sixEmojisStartTheCreateAndASignedOutUserIsSentToLogin() {
        CacheManager.clear(app, null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CreateEmojiFragment page = CreateEmojiFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        HistoryViewModel picked = new ViewModelProvider(activity).get(HistoryViewModel.class);
        picked.clearAll();
        for (int i = 0; i < 5; i++) picked.addItem(new Emoji("\uD83D\uDE00"));
        ShadowLooper.idleMainLooper();

        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());

        picked.addItem(new Emoji("\uD83D\uDC31"));
        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeChatLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("StartCreate", next.getStringExtra("form_source"));
        assertEquals("EmojiCreate", next.getStringExtra("form_flag"));
    }

    // An emoji as the picker keeps it.
    private static final class Emoji implements ImageItem {
        private final String text;

        Emoji(String text) {
            this.text = text;
        }

        @Override
        public List<ImageItem> getItems() {
            return Collections.emptyList();
        }

        @Override
        public String getSubtitle() {
            return text;
        }

        @Override
        public ImageItem getBase() {
            return this;
        }
    }
}
