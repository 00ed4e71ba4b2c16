package solveDex;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.zalnodor.wallpaperaccts.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;


// Job 8: while a picture is being made, the creating screen cycles the tips of the app's create config.
@RunWith(RobolectricTestRunner.class)
public class CreatingTipsTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void theCreatingScreenShowsAConfiguredTip() {
        // The caller hands the screen its background before it starts it, as the create pages do.
        CreatingActivity.Companion.setBackgroundBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(app, CreatingActivity.class).putExtra("extra_id", "1");
        CreatingActivity activity = Robolectric.buildActivity(CreatingActivity.class, intent).setup().get();
        // The tips come half a second after the screen opens (before its first query of the task).
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);

        ColorTextSwitcher tips = activity.findViewById(R.id.tipView);
        String shown = ((TextView) tips.getCurrentView()).getText().toString();
        assertTrue(shown, Arrays.asList("Your picture is being painted", "Good pictures take a moment", "Almost there").contains(shown));
    }
}
