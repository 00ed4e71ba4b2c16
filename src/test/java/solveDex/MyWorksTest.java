package solveDex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.model.Wallpaper;

// Job 9: my works: a work opens in the preview pager on its page, and swiping shows the next one; a finished
// work's page shows its delete button.
@RunWith(RobolectricTestRunner.class)
public class MyWorksTest {
    private Application app;

    @Before
    public void agreed() {
        app = AppStartTest.agreed();
    }

    @Test
    public void aWorkOpensOnItsPageAndSwipingShowsTheNext() {
        List<Wallpaper> works = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            works.add(new Wallpaper("w" + i, 0, "", 0, "me", "", "", "", "http://127.0.0.1/t" + i + ".png", false, "", 0, 1,
                    "http://127.0.0.1/w" + i + ".png", null));
        }
        // The my page opens a work from its list, as the host screen here.
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WorkPreviewActivity.Launcher.start(host, 1, works);
        Intent started = shadowOf(host).getNextStartedActivity();
        WorkPreviewActivity activity = Robolectric.buildActivity(WorkPreviewActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = activity.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, page(activity, 1).getArguments().getInt("currentPosition"));

        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, page(activity, 2).getArguments().getInt("currentPosition"));
    }

    private static Fragment page(WorkPreviewActivity activity, int position) {
        return activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void aWorksPageShowsItsDeleteButton() {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        WorkViewActivity.Companion.startActivity(host, new ArrayList<>(), 0);
        WorkViewActivity page = Robolectric.buildActivity(WorkViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TextView delete = page.findViewById(R.id.xvs);
        assertEquals(app.getString(R.string.delete_text), delete.getText().toString());
    }
}
