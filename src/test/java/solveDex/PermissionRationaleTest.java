package solveDex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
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
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        for (int i = 0; i < 2; i++) {
            PermissionActivity asked = open(host);
            // The system prompt was asked for and, denied, the screen closes.
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(asked).getLastRequestedPermission().requestedPermissions[0]);
            assertTrue(asked.isFinishing());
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

    // As the preview page starts it (PreviewFragment: startForResult(activity, 0, "", false)).
    private PermissionActivity open(Activity host) {
        PermissionActivity.startForResult(host, 0, "", false);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }
}
