package app.toast.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    @Test
    public void showsTheToastWithItsText() {
        Application app = RuntimeEnvironment.getApplication();
        ToastUtils.showToast(app, "saved", Toast.LENGTH_SHORT);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
    }
}
