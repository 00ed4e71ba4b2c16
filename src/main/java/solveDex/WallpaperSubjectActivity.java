/*
 * Hosts a wallpaper subject fragment in the container under a back-enabled toolbar titled with the
 * wallpaper topic string, and logs a page event each time the activity is created. The toolbar
 * menu's settings item opens a settings screen, and an activity result is forwarded to the hosted
 * fragment only for one request code with an OK result.
 */
package solveDex;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.ai.fragment.WallpaperSubjectFragment;
import com.bytedance.sdk.openadsdk.R;
import com.google.android.material.tabs.TabLayout;

import app.analytics.events.EventTracker;
import app.ui.common.BaseActivity;

import app.widget.statusbar.StatusBarHelper;

public final class WallpaperSubjectActivity extends BaseActivity {

    @Override
    public int getLayoutRes() {
        return R.layout.activity_wallpaper_subject;
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    public Fragment wallpaperFragment;

    @Override
    public void setupStatusBar() {
        StatusBarHelper helper = StatusBarHelper.of(this);
        helper.setTransparent(false);
        helper.setBackgroundRes(R.color.layout_bg);
        helper.setDarkIcons(false);
        helper.setColorRes(R.color.zui_white);
        helper.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TabLayout mTabLayout = findViewById(R.id.tabs);
        ViewPager2 mViewPager = findViewById(R.id.viewpager);

        setToolbarTitle(getString(R.string.wallpaper_topic));

        wallpaperFragment = new WallpaperSubjectFragment();
        // A new fragment is made on every onCreate, recreation included, and replace swaps out any
        // fragment already in the container; allowing state loss means the commit does not throw
        // if state is already saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, wallpaperFragment).commitAllowingStateLoss();
        // the bit mask 508 leaves the remaining parameters at their defaults
        EventTracker.logStyleEvent$default("TopicsPage", "DiscoverPage", null, null, null,
                null, null, null, null, 508, null);
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_wallpaper_subject;
    }

    @Override
    public boolean handleMenuItem(MenuItem item) {
        // Returning true consumes the settings item; any other item returns false so it is left
        // unhandled here.
        if (R.id.menu_setting == item.getItemId()) {
            LanroTraSettingsActivity.launcher.startActivity(this);
            return true;
        }
        return false;
    }

    @Override
    public int getThemeRes() {
        return R.style.ThemeWallpaperSubjectActivity;
    }

    @Override
    public int getBackgroundRes() {
        return R.drawable.shape_layout_bg;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The value -1 is Activity.RESULT_OK; wallpaperFragment is assigned in onCreate, so it is
        // set by the time a result arrives.
        if (1001 == requestCode && -1 == resultCode) {
            wallpaperFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
