package app.social.action.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.social.action.ActivityUtils;

// Job 31: an invite goes out through the SMS app; an empty invite sends nothing.
@RunWith(RobolectricTestRunner.class)
public class SmsInviteTest {
    @Test
    public void sendsTheInviteTextOnlyWhenThereIsOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ActivityUtils.ActivityAttachListener info = new ActivityUtils.ActivityAttachListener(app);

        new TextShareAction(info).share();
        assertNull(shadowOf(app).getNextStartedActivity());

        info.text = "Join me";
        new TextShareAction(info).share();
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertNotNull(sms);
        assertEquals("Join me", sms.getStringExtra(""));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, sms.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
