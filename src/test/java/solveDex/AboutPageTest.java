package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.zalnodor.wallpaperaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


// Job 5: the about page shows the version and opens the privacy policy in the app's web page.
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void showsTheVersionAndOpensThePrivacyPolicy() throws Exception {
        Class<? extends Activity> about = Class.forName("solveDex.AboutActivity").asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(about, new Intent(app, about)).setup().get();
        assertEquals("1.0.3.101.1001", ((TextView) activity.findViewById(R.id.id_tv_version_number)).getText().toString());

        activity.findViewById(R.id.id_tv_privacy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("solveDex.WebViewActivity", next.getComponent().getClassName());
    }
}
