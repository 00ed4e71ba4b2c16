package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.link.RouteHelper;


// Job 2: a deep link (xapplink://.../home) as Android sends it opens the home, with the splash beneath it.
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void homeLinkOpensTheHome() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("xapplink://com.apictureandroid.hywlgptcts/home?from=test"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        assertEquals("solveDex.DeepLinkActivity", target.activityInfo.name);
        link.setClassName(app, target.activityInfo.name);

        Activity deepLink = Robolectric.buildActivity(Class.forName(target.activityInfo.name).asSubclass(Activity.class), link).setup().get();
        assertTrue(deepLink.isFinishing());
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i.getComponent().getClassName());
            if (i.getComponent().getClassName().equals("solveDex.TabStyleV2MainActivity")) {
                assertEquals("test", i.getStringExtra("from"));
            }
        }
        assertEquals(2, started.size());
        assertTrue(started.toString(), started.contains("solveDex.SplashActivity") && started.contains("solveDex.TabStyleV2MainActivity"));
    }

    // A link the app opens itself (a banner's web page, as Banner2 does) goes through the same routing table.
    @Test
    public void aBannerLinkOpensTheWebPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RouteHelper.INSTANCE.openH5(host, "Offer", "https://example.com/offer?a=1");
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals("solveDex.WebViewActivity", next.getComponent().getClassName());
        assertEquals("https://example.com/offer?a=1", next.getStringExtra("extra_url"));
        assertEquals("Offer", next.getStringExtra("extra_title"));
    }
}
