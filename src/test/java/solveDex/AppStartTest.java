package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalnodor.wallpaperaccts.R;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.host.context.ContextHolder;
import app.init.AppStarter;
import replacement.server.ReplacementServer;

// Job 1: the start. The manifest's application (Tinker, delegating to CameraApp), the launcher's splash
// asking for the privacy agreement, the user's agree, then the home. Also the start command
// (mvn -B test -Dtest=AppStartTest): it prints what each screen shows.
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        ReplacementServer.start();
    }

    @Test
    public void agreeingOnTheSplashOpensTheHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher", launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();

        // A first start asks for the agreement; the check runs on a background dispatcher.
        View agree = splash.findViewById(R.id.lantern_candy_pulse);
        for (int i = 0; i < 200 && !agree.isShown(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        print(splash);
        assertTrue("the agreement is asked for", agree.isShown());

        agree.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash goes on after the agreement", next);
        assertTrue(splash.isFinishing());
        String home = next.getComponent().getClassName();
        assertTrue(home, home.equals("solveDex.MainTabConfig") || home.equals("solveDex.TabStyleV2MainActivity"));

        Activity homeActivity = Robolectric.buildActivity(Class.forName(home).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        print(homeActivity);
        assertEquals(home, homeActivity.getClass().getName());
        assertTrue(!homeActivity.isFinishing());
    }

    // The app as the other tests find it: the user agreed to the privacy terms on an earlier start.
    public static Application agreed() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test is a new start: the process-wide context, kept once set, is this test's application.
        ContextHolder.context = app;
        AppStarter.start(app);
        return app;
    }

    // The server signs the user in and the app keeps the session, as the login task does.
    public static JSONObject signedIn(Application app, String phone) throws JSONException {
        JSONObject session = ReplacementServer.get().signIn(phone);
        TaskRecord record = new TaskRecord();
        record.userId = session.getString("userId");
        record.token = session.getString("token");
        record.nickname = session.getString("nickname");
        CacheManager.save(app, record);
        return session;
    }

    // Waits up to five seconds, running the main looper, until done holds.
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    // Prints the activity and the texts it shows.
    static void print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + activity.getClass().getName() + " " + texts);
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
