package account.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.RegisterCallback;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import account.AccountApiHolder;
import app.cache.manager.CacheManager;
import app.cache8.AppContext;
import app.push.bootstrap.LoginStarter;
import replacement.server.ReplacementServer;
import solveDex.AppStartTest;

// Job 17: the account session: a guest registers, the session is kept, and it is there again on the next start,
// in the requests' cookie too.
@RunWith(RobolectricTestRunner.class)
public class AccountSessionTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The login SDK's start (once per process).
        ReplacementServer.start();
        if (AccountApiHolder.apiRef.get() == null) LoginStarter.INSTANCE.init(app);
        // Nobody is signed in at first, in the app context the account part keeps (the first of the process).
        CacheManager.clear(AppContext.getContext(), null);
    }

    @Test
    public void aGuestSessionIsKeptAndRestoredOnTheNextStart() throws Exception {
        AccountPartApi api = AccountApiHolder.apiRef.get();
        assertFalse(api.isLogined());
        Account[] registered = new Account[1];
        api.registerGuest(new RegisterCallback() {
            @Override
            public void onPrePrepare(int requestCode) {
            }

            @Override
            public void onPrepareFinish() {
            }

            @Override
            public void onPreLogin(int requestCode) {
            }

            @Override
            public void onLoginSuccess(Account account) {
                registered[0] = account;
            }

            @Override
            public void onLoginFailed(int errorCode, String message) {
            }
        });
        AppStartTest.await(() -> registered[0] != null);
        assertEquals("Guest", registered[0].getNickname());
        assertTrue(api.isLogined());
        String token = CacheManager.getTaskRecord(app).token;

        // The next start: the in-memory account is gone and is read back from storage.
        CacheManager.record = null;
        assertTrue(api.isLogined());
        assertEquals(token, CacheManager.getTaskRecord(app).token);
        assertEquals("Guest", api.getCurrentAccount().getNickname());
        // The requests' cookie (ApiClient's "tuctucaremac=..." pair) carries the session.
        String cookie = api.composeCookieWithSession("tuctucaremac=1");
        assertTrue(cookie, cookie.startsWith("tuctucaremac=1; ") && cookie.endsWith("=" + token));
    }
}
