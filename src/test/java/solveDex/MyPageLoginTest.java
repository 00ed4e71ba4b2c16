package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.discover.mine.R;

// Job 9: the my page shows the login entry while signed out, and the signed-in user's name.
@RunWith(RobolectricTestRunner.class)
public class MyPageLoginTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    private Activity openMyPage() {
        Activity activity = Robolectric.buildActivity(DiscoverActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void signedOutShowsTheLoginEntryAndSignedInShowsTheUser() throws Exception {
        Activity activity = openMyPage();
        assertEquals(app.getString(R.string.not_logged_in),
                ((TextView) activity.findViewById(R.id.tv_user_info_title)).getText().toString());
        activity.findViewById(R.id.rl_login_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WeChatLoginActivity.class.getName(), next.getComponent().getClassName());

        AppStartTest.signedIn(app, "13800000023");
        activity = openMyPage();
        assertEquals("User 13800000023",
                ((TextView) activity.findViewById(R.id.tv_user_info_title)).getText().toString());
    }
}
