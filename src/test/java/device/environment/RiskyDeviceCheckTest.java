package device.environment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;

// Job 38: the risky-device checks report this device's state (debugging, developer options, SIM, camera, charging).
@RunWith(RobolectricTestRunner.class)
public class RiskyDeviceCheckTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void reportsThisDevicesDebuggingSimCameraAndCharging() throws Exception {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 1);
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        Settings.Global.putInt(app.getContentResolver(), "adb_wifi_enabled", 1);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", characteristics);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB));

        Boolean[][] result = new Boolean[1][];
        CountDownLatch done = new CountDownLatch(1);
        new DeviceEnvironmentChecker(new Throwable()).checkEnvironment(app, checkResult -> {
            result[0] = checkResult;
            done.countDown();
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));

        Boolean[] r = result[0];
        assertEquals(14, r.length);
        assertFalse("camera missing", r[4]);
        assertTrue("no SIM", r[6]);
        assertTrue("USB debugging", r[7]);
        assertTrue("charging", r[8]);
        assertTrue("debugging while plugged", r[11]);
        assertTrue("developer options", r[12]);
        assertTrue("Wi-Fi debugging", r[13]);
    }
}
