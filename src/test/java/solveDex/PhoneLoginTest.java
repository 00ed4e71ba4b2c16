package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import account.AccountApiHolder;
import app.cache.manager.CacheManager;
import app.push.bootstrap.AdHolder;
import app.push.bootstrap.LoginStarter;
import replacement.server.ReplacementServer;

import app.init.AppStarter;

// Job 16: log in with a phone number and the SMS code the server sent to it.
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {
    @Before
    public void agreed() {
        // The user agreed to the privacy terms on an earlier start.
        AppStarter.start(RuntimeEnvironment.getApplication());
    }

    private Application app;
    private ReplacementServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = ReplacementServer.get();
        // Nobody is signed in at first; the SDK starts once per process.
        CacheManager.clear(app, null);
        if (AccountApiHolder.apiRef.get() == null) LoginStarter.INSTANCE.init(app);
    }

    private PhoneLoginActivity askCodeFor(String phone) throws InterruptedException {
        PhoneLoginActivity activity = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_phone)).setText(phone);
        activity.findViewById(R.id.get_code).performClick();
        AppStartTest.await(() -> !activity.isRequesting);
        return activity;
    }

    // After the login the host's callback (installed by the main-process start) asks the server
    // for the user's VIP status.
    @Test
    public void theRightCodeLogsIn() throws Exception {
        AdHolder.INSTANCE.init(app);
        PhoneLoginActivity activity = askCodeFor("13812345678");
        String code = server.smsCode("13812345678");
        assertNotNull(code);
        ((EditText) activity.findViewById(R.id.editCode)).setText(code);
        AppStartTest.await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.verify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(CacheManager.isLoggedIn(app));
        AppStartTest.await(() -> server.requests().contains("GET /v1/vip/status"));
        assertTrue(server.requests().toString(), server.requests().contains("GET /v1/vip/status"));
    }

    @Test
    public void aWrongCodeAShortOrAnEmptyNumberIsRefused() throws Exception {
        PhoneLoginActivity activity = askCodeFor("13900001111");
        String code = server.smsCode("13900001111");
        ((EditText) activity.findViewById(R.id.editCode)).setText(code.equals("000000") ? "111111" : "000000");
        AppStartTest.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(app.getString(R.string.code_error), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(CacheManager.isLoggedIn(app));

        askCodeFor("1381234");
        assertEquals(app.getString(R.string.num_error), ShadowToast.getTextOfLatestToast());

        int sent = server.requests().size();
        askCodeFor("");
        assertEquals(sent, server.requests().size());
    }
}
