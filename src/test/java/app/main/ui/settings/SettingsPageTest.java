package app.main.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ad.config.core.Photo;
import ad.config.core.VipManager;
import app.push.bootstrap.LoginStarter;
import app.settings.LogoutDialog;
import app.toast.util.ClickThrottle;
import replacement.server.ReplacementServer;
import solveDex.AppStartTest;
import solveDex.CancelAccountActivity;
import solveDex.SettingItemView;
import app.main.wallpaper.R;
import solveDex.TabStyleV2MainActivity;

// Job 5: settings: on the home's settings tab, the privacy entry opens the privacy policy in the app's web page.
@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    private AiHistoryFragment openSettings() {
        return openSettings(app);
    }

    // The home's settings tab, as a user opens it.
    public static AiHistoryFragment openSettings(Application app) {
        FragmentActivity home = Robolectric.buildActivity(TabStyleV2MainActivity.class, new Intent(app, TabStyleV2MainActivity.class)).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = home.findViewById(R.id.tabs);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        ShadowLooper.idleMainLooper();
        AiHistoryFragment settings = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof AiHistoryFragment) settings = (AiHistoryFragment) f;
        }
        assertNotNull(settings);
        return settings;
    }

    @Test
    public void privacyEntryOpensThePolicy() {
        AiHistoryFragment settings = openSettings();
        FragmentActivity home = settings.requireActivity();
        while (shadowOf(home).getNextStartedActivity() != null) { }
        // Each row shows its title.
        for (SettingItemView row : new SettingItemView[]{settings.getAboutUsPref(), settings.getContactPref(), settings.getPersonalInfoPref(),
                settings.getThirdPartyPref(), settings.getUpdatePref(), settings.getUserAgreementPref(), settings.getWithdrawPref()}) {
            assertNotEquals("", row.titleView.getText().toString());
        }
        assertEquals(app.getString(R.string.settings_privacy), settings.getPrivacyPref().titleView.getText().toString());

        settings.getPrivacyPref().performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("solveDex.WebViewActivity", next.getComponent().getClassName());
    }

    // Job 17: a signed-in user logs out from the settings page: offline, a toast says so and the user stays
    // signed in; online, the dialog's log out clears the session, the entry offers the login again and the
    // withdraw entry hides.
    @Test
    public void logOutClearsTheSession() throws Exception {
        AppStartTest.signedIn(app, "13800000017");
        AiHistoryFragment settings = openSettings();
        assertEquals(app.getString(R.string.logout_text), settings.getLoginOutText().getText().toString());
        assertEquals(View.VISIBLE, settings.getWithdrawPref().getVisibility());

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        logOut(settings);
        assertEquals(app.getString(R.string.logout_no_network), ShadowToast.getTextOfLatestToast());
        assertTrue(VipManager.INSTANCE.isLoggedIn());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        LogoutDialog dialog = logOut(settings);
        assertFalse(VipManager.INSTANCE.isLoggedIn());
        assertFalse(app.getSharedPreferences("account", 0).contains("token"));
        assertEquals(app.getString(R.string.login_text), settings.getLoginOutText().getText().toString());
        assertEquals(View.GONE, settings.getWithdrawPref().getVisibility());
        assertFalse(dialog.isAdded());
    }

    // A tap on the entry (more than half a second after any earlier one), then on the dialog's log out.
    private static LogoutDialog logOut(AiHistoryFragment settings) {
        ClickThrottle.lastClickTime = 0;
        settings.getLoginOutText().performClick();
        ShadowLooper.idleMainLooper();
        LogoutDialog dialog = (LogoutDialog) settings.requireActivity().getSupportFragmentManager()
                .findFragmentByTag("LogoutAccountBottomDialogFragment");
        dialog.requireView().findViewById(R.id.tvLogout).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    // Job 5: a signed-in user cancels the account: the withdrawal screen asks once more, then the server
    // drops the user and the app the session.
    @Test
    public void cancelAccountDropsTheUserAndTheSession() throws Exception {
        // The login SDK's start, as the main-process start task runs it (its process check's names are hidden).
        LoginStarter.INSTANCE.init(app);
        String userId = AppStartTest.signedIn(app, "13800000005").getString("userId");
        AiHistoryFragment settings = openSettings();
        FragmentActivity home = settings.requireActivity();
        while (shadowOf(home).getNextStartedActivity() != null) { }
        ClickThrottle.lastClickTime = 0;
        settings.getWithdrawPref().performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CancelAccountActivity.class.getName(), next.getComponent().getClassName());

        CancelAccountActivity page = Robolectric.buildActivity(CancelAccountActivity.class, next).setup().get();
        Photo dialog = (Photo) page.getSupportFragmentManager().findFragmentByTag("CancelAccountDialog");
        dialog.requireView().findViewById(R.id.tvLogout).performClick();
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(page.isFinishing());
        assertFalse(VipManager.INSTANCE.isLoggedIn());
        assertNotEquals(userId, ReplacementServer.get().signIn("13800000005").getString("userId"));
    }
}
