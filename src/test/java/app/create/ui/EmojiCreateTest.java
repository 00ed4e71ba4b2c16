package app.create.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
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

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import ad.config.core.VipManager;
import solveDex.AppStartTest;
import solveDex.CreateWallpaperActivity;
import solveDex.CreatingActivity;
import solveDex.VoiceInputView;
import app.ai.result.HistoryViewModel;
import app.cache.manager.CacheManager;
import solveDex.WeChatLoginActivity;

// Job 7: create an AI picture from emojis: the start waits for six emojis picked in the page's
// picker (each shown with its picture), then the login gate comes first and sends a signed-out
// user to the login screen. The text page (the create link's voice page) takes spoken text and starts a
// text create, past the login when the create config does not ask for it.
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
        AppStartTest.await(() -> pages.getChildCount() > 0);
        RecyclerView emojis = pages.getChildAt(0).findViewById(R.id.recyclerView);
        // Each cell draws its emoji from the emoji set's pictures, also off the main thread.
        ImageView first = emojis.getChildAt(0).findViewById(R.id.view);
        AppStartTest.await(() -> first.getDrawable() != null);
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

    @Test
    public void spokenTextStartsATextCreateWhenTheCreateConfigAsksNoLogin() throws Exception {
        CacheManager.clear(app, null);
        // The synced create config lets a signed-out user create; the user is VIP, so no ad is asked.
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "ai_create_config.json"))) {
            out.write("{\"login_required\":false}".getBytes(StandardCharsets.UTF_8));
        }
        VipManager.setVip(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.apictureandroid.hywlgptcts/create?type=voice"));
        CreateWallpaperActivity activity = Robolectric.buildActivity(CreateWallpaperActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TextCreateFragment page = (TextCreateFragment) activity.presenter.currentFragment;
        // The speech recognizer's answer.
        ((VoiceInputView) activity.findViewById(R.id.create_speech_view)).handleSpeechResult("A cat on the moon");
        assertEquals("A cat on the moon\u3002", page.inputView.getText().toString());

        page.actionButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreatingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extra_type", -1));
        assertEquals("A cat on the moon\u3002", next.getStringExtra("extra_key_word"));
    }
}
