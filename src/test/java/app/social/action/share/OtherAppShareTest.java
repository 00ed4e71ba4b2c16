package app.social.action.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.FacebookSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.action.ActivityUtils;

import app.init.AppStarter;

// Job 30: share to WhatsApp by Intent; Messenger not installed falls back to the action's own error.
@RunWith(RobolectricTestRunner.class)
public class OtherAppShareTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharesToWhatsAppAndFailsWithoutMessenger() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.ActivityAttachListener info = new ActivityUtils.ActivityAttachListener(app);
        info.packageName = "com.whatsapp";
        info.title = "Picture";
        info.text = "Look at this";
        new IntentShareAction(info).share();
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("Look at this", sent.getStringExtra(""));

        // The Facebook SDK starts from the manifest's application id; the Messenger app is not installed.
        FacebookSdk.setApplicationId("1");
        FacebookSdk.sdkInitialize(app);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        info.url = "https://example.org/p/1";
        try {
            new MessengerShareAction(activity, info).share();
            fail("Messenger share without the app must fail");
        } catch (Exception expected) {
            assertNotNull(expected.getMessage());
        }
    }
}
