package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.manager.CacheManager;
import app.cache8.AppContext;
import app.init.AppStarter;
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
        // What CameraApp.onBaseContextAttached does first.
        AppContext.init(app, 3, "", false, "", 0, 0);
        CacheManager.clear(app, null);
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
}
