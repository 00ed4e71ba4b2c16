package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.cache.manager.CacheManager;
import app.ai.result.TopicViewModel;
import app.cache8.AppContext;
import app.core.tagcache.ActivityAttachListener;
import app.init.AppStarter;
import app.lantazo.AiCreateSwitchConfig;
import app.model.TemplateGroup;
import app.model.Wallpaper;
import app.toast.util.ClickThrottle;

import static org.robolectric.Shadows.shadowOf;

// Job 12: subscribe to a wallpaper topic on its page; it shows as subscribed when the page is opened again.
@RunWith(RobolectricTestRunner.class)
public class TopicSubscribeTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(app);
        CacheManager.clear(AppContext.getContext(), null);
        ClickThrottle.lastClickTime = 0;
    }

    private TopicDetailActivity open(TemplateGroup topic) {
        // As TopicDetailActivity.Companion.startActivity builds it from the topic list.
        Intent intent = new Intent(app, TopicDetailActivity.class);
        intent.putExtra("intentKeySubjectInfo", topic);
        return Robolectric.buildActivity(TopicDetailActivity.class, intent).setup().get();
    }

    private void tap(TextView button) {
        ClickThrottle.lastClickTime = 0;
        button.performClick();
    }

    @Test
    public void aSignedInUserSubscribesAndTheTopicStaysSubscribed() throws Exception {
        TemplateGroup topic = new TemplateGroup();
        topic.setClassifyId(501);
        topic.setClassifyName("Night sky");
        topic.setDescribe("Stars and moons");
        topic.getWallpapers().add(new Wallpaper("2001", false));
        String subscribe = app.getString(R.string.topic_subscribe_text);
        String subscribed = app.getString(R.string.topic_subscribed_text);

        // Signed out, the tap opens the login screen and leaves the topic unsubscribed.
        TopicDetailActivity page = open(topic);
        TextView button = page.findViewById(R.id.topic_subscribe);
        assertEquals("Night sky", ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(subscribe, button.getText().toString());
        tap(button);
        Intent login = shadowOf(page).getNextStartedActivity();
        assertNotNull(login);
        assertEquals(WeChatLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(subscribe, button.getText().toString());

        // Signed in (the app keeps the server's session), the tap subscribes; back reports the change.
        AppStartTest.signedIn(app, "13800000012");
        tap(button);
        assertEquals(subscribed, button.getText().toString());
        page.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Opened again, the page shows the topic as subscribed.
        TopicDetailActivity again = open(topic);
        assertEquals(subscribed, ((TextView) again.findViewById(R.id.topic_subscribe)).getText().toString());
    }

    // Job 12 from the topic list: subscribing waits until the user has set the app's live wallpaper; when the system
    // starts the installed wallpaper, the row shows the topic as subscribed and the choice is kept, also with one
    // subscribed on its own page.
    @Test
    @Config(shadows = LiveWallpaperTest.PlainWallpaperManager.class)
    public void subscribingFromTheListCompletesOnceTheLiveWallpaperRuns() throws Exception {
        // The topic list of the subscribe config's category (id 100), as a load shortly before kept it.
        ActivityAttachListener.INSTANCE.saveNewTagCache(new JSONObject("{\"classifyList\":[{\"classifyId\":601,"
                + "\"classifyName\":\"Night sky\"},{\"classifyId\":602,\"classifyName\":\"Oceans\"}]}"), 100);
        WallpaperSubjectActivity page = Robolectric.buildActivity(WallpaperSubjectActivity.class).setup().get();
        // Job 14: the toolbar's menu opens the slideshow settings.
        page.getToolbar().getMenu().performIdentifierAction(R.id.menu_setting, 0);
        assertEquals(LanroTraSettingsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = page.findViewById(R.id.wallpaperSubjectRecyclerView);
        AppStartTest.await(() -> list.getChildCount() >= 2);
        assertEquals("Night sky", ((TextView) list.getChildAt(0).findViewById(R.id.subject_title)).getText().toString());
        TextView button = list.getChildAt(0).findViewById(R.id.subject_subscribe);
        button.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.topic_subscribe_text), button.getText().toString());

        // The system starts the installed live wallpaper's engine.
        IBinder binder = Robolectric.setupService(LiveWallpaperService.class).onBind(new Intent(WallpaperService.SERVICE_INTERFACE));
        IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWallpaperConnection.class}, (proxy, method, args) -> method.getName().equals("asBinder") ? new Binder() : null);
        IWallpaperService.Stub.asInterface(binder).attach(connection, new Binder(), WindowManager.LayoutParams.TYPE_WALLPAPER,
                false, 60, 100, new Rect(), 0, WallpaperManager.FLAG_SYSTEM, null);
        shadowOf(Looper.getMainLooper()).idle();
        button = list.getChildAt(0).findViewById(R.id.subject_subscribe);
        String subscribed = app.getString(R.string.topic_subscribed_text);
        assertEquals(subscribed, button.getText().toString());

        // Signed in, the user subscribes to Oceans on its page; back on the list, its row shows it too.
        AppStartTest.signedIn(app, "13800000012");
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(page).getNextStartedActivity();
        TopicDetailActivity oceans = Robolectric.buildActivity(TopicDetailActivity.class, detail).setup().get();
        tap(oceans.findViewById(R.id.topic_subscribe));
        oceans.onBackPressed();
        shadowOf(page).receiveResult(detail, shadowOf(oceans).getResultCode(), null);
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(subscribed, ((TextView) list.getChildAt(1).findViewById(R.id.subject_subscribe)).getText().toString());
        assertEquals(true, new TopicViewModel().isSubscribed(601L));
        assertEquals(true, new TopicViewModel().isSubscribed(602L));
    }

    // Job 12, pick an item: the photo page's picker lists the styles and hands the picked one back.
    @Test
    public void thePickerHandsThePickedStyleBack() throws Exception {
        ActivityAttachListener.INSTANCE.saveNewTagCache(new JSONObject("{\"classifyList\":[{\"classifyId\":0,"
                + "\"classifyName\":\"Styles\"}]}"), 0);
        // As the photo page's launcher builds it, before a style is picked.
        Intent intent = new Intent(app, ItemPickerActivity.class).putExtra("extra_arg1", new ArrayList<>()).putExtra("extra_data",
                new AiCreateSwitchConfig.AiCreateSwitch("Styles", "", 0, 0, null, new AiCreateSwitchConfig.CreateResource("0", 0), null));
        ItemPickerActivity picker = Robolectric.buildActivity(ItemPickerActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        AppStartTest.await(() -> list.getChildCount() >= 2);
        assertEquals("Styles", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(0, shadowOf(picker).getResultIntent().getIntExtra("extra_arg1", -1));
    }
}
