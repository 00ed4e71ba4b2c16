package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalnodor.wallpaperaccts.R;

import app.toast.util.ClickThrottle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


// Job 6: a denied storage permission is asked from the system twice a day, then the rationale dialog explains it
// and leads to the app's system settings.
@RunWith(RobolectricTestRunner.class)
public class PermissionRationaleTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void deniedTwiceThenShowsTheRationale() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Refused in the prompt, but the system may ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        for (int i = 0; i < 2; i++) {
            // The second screen is started to close its caller on a refusal (PermissionUtils' navigable).
            PermissionActivity asked = open(host, i == 1);
            // The system prompt was asked for; the screen waits for the answer and, denied, closes.
            ShadowActivity.PermissionsRequest prompt = shadowOf(asked).getLastRequestedPermission();
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, prompt.requestedPermissions[0]);
            assertFalse(asked.isFinishing());
            asked.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{-1, -1});
            assertTrue(asked.isFinishing());
            assertEquals(i == 1 ? 9001 : Activity.RESULT_OK, shadowOf(asked).getResultCode());
        }

        PermissionActivity third = open(host);
        assertNull(shadowOf(third).getLastRequestedPermission());
        Fragment dialog = third.getSupportFragmentManager().findFragmentByTag("permissionItemDialog");
        TextView title = dialog.getView().findViewById(R.id.tv_title);
        assertEquals(app.getString(R.string.permission_title, app.getString(R.string.permission_storage_title)), title.getText().toString());

        // The dialog's done button opens the app's page in the system settings and closes the screen.
        ClickThrottle.lastClickTime = 0;
        dialog.getView().findViewById(R.id.tv_done_btn).performClick();
        Intent settings = shadowOf(third).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertTrue(third.isFinishing());
    }

    // Granted in the prompt: the screen closes only then, with the permission held for the save that follows.
    @Test
    public void grantedInThePromptClosesWithTheGrant() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PermissionActivity asked = open(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowActivity.PermissionsRequest prompt = shadowOf(asked).getLastRequestedPermission();
        assertFalse(asked.isFinishing());

        shadowOf(app).grantPermissions(prompt.requestedPermissions);
        asked.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{0, 0});
        assertTrue(asked.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(asked).getResultCode());

        // Started to close its caller on a refusal (PermissionUtils' navigable), a grant still answers OK.
        shadowOf(app).denyPermissions(prompt.requestedPermissions);
        PermissionActivity closing = open(Robolectric.buildActivity(Activity.class).setup().get(), true);
        prompt = shadowOf(closing).getLastRequestedPermission();
        shadowOf(app).grantPermissions(prompt.requestedPermissions);
        closing.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{0, 0});
        assertEquals(Activity.RESULT_OK, shadowOf(closing).getResultCode());
    }

    // Refused with "don't ask again": a dialog says so and its confirm opens the app's page in the system settings.
    @Test
    public void refusedForGoodOffersTheSettings() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The system's page for an app's settings.
        ComponentName appPage = new ComponentName("com.android.settings", "com.android.settings.AppInfo");
        IntentFilter filter = new IntentFilter(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("package");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(appPage);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(appPage, filter);
        PermissionActivity asked = open(Robolectric.buildActivity(Activity.class).setup().get());
        ShadowActivity.PermissionsRequest prompt = shadowOf(asked).getLastRequestedPermission();
        asked.onRequestPermissionsResult(prompt.requestCode, prompt.requestedPermissions, new int[]{-1, -1});
        assertFalse(asked.isFinishing());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.permission_reject_no_remind), ((TextView) dialog.findViewById(R.id.common_confirm_dialog_desc)).getText().toString());
        dialog.findViewById(R.id.common_confirm_dialog_confirm).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(asked).getNextStartedActivityForResult().intent.getAction());
        assertTrue(asked.isFinishing());
    }

    // As the preview page starts it (PreviewFragment: startForResult(activity, 0, "", false)).
    private PermissionActivity open(Activity host) {
        return open(host, false);
    }

    private PermissionActivity open(Activity host, boolean autoFinishParent) {
        PermissionActivity.startForResult(host, 0, "", autoFinishParent);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }
}
