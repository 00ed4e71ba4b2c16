/*
 * Supplies BaseTabActivity with two home fragments, a white tab-bar background and the styling for
 * tabs. onTabSelected always loads the main icon pair and main title, and onTabUnselected always
 * loads the mine icon pair and mine title. Each passes them, together with the received isSelected
 * flag and the same two text colours, to TabStyler.modifyTabStandardStyle. Companion.start opens
 * this activity from any context.
 */
package solveDex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import app.ad.core.util.AdPresenter;
import app.camera.home.HomeFragment;
import app.camera.home.HomeFragment2;
import app.camera.home.AccountRouter;
import app.camera.home.TabStyler;
import app.camera.home.ToastUtils;
import app.camera.home.ConfigRegistrarFive;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MainTabConfig extends BaseTabActivity {
    public static final Companion Companion = new Companion(null);

    @Override
    public void onTabSelected(Context context, TabLayout.Tab tab, boolean isSelected) {
        // Both parameter checks throw on null before any resource is loaded.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");

        Drawable selectedIcon = AppCompatResources.getDrawable(context, ConfigRegistrarFive.adwm_camera_main_select_true);
        // AppCompatResources.getDrawable can return null, and checkNotNull turns that into an
        // exception here instead of passing null to TabStyler.
        Intrinsics.checkNotNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, ConfigRegistrarFive.adwm_camera_main_select_false);
        Intrinsics.checkNotNull(unselectedIcon);
        // This method does not branch on isSelected itself; it forwards the flag with both icon
        // variants and both colours, 000000 and CCCCCC.
        TabStyler.INSTANCE.modifyTabStandardStyle(tab, context, isSelected,
                selectedIcon,
                unselectedIcon,
                getResources().getString(ToastUtils.nc_camera_default_main_title),
                AdPresenter.getColor(AccountRouter.nc_camera_color_000000),
                AdPresenter.getColor(AccountRouter.nc_camera_color_CCCCCC));
    }


    @Override
    public Drawable getTabLayoutBackground() {
        // A new white drawable is built on every call rather than cached.
        return new ColorDrawable(Color.WHITE);
    }

    @Override
    public Fragment createFragment() {
        // Each call produces a fresh HomeFragment2 from its companion factory; getFragment below
        // does the same with HomeFragment.
        return HomeFragment2.Companion.newInstance();
    }

    @Override
    public Fragment getFragment() {
        return HomeFragment.Companion.newInstance();
    }

    @Override
    public void onTabUnselected(Context context, TabLayout.Tab tab, boolean isSelected) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Unlike onTabSelected, this loads the mine icons and title whatever tab or isSelected
        // value it receives, so the two callbacks style different content.
        Drawable selectedIcon = AppCompatResources.getDrawable(context, ConfigRegistrarFive.adwm_camera_main_mine_true);
        Intrinsics.checkNotNull(selectedIcon);
        Drawable unselectedIcon = AppCompatResources.getDrawable(context, ConfigRegistrarFive.adwm_camera_main_mine_false);
        Intrinsics.checkNotNull(unselectedIcon);
        TabStyler.INSTANCE.modifyTabStandardStyle(tab, context, isSelected,
                selectedIcon,
                unselectedIcon,
                getResources().getString(ToastUtils.nc_camera_default_mine_title),
                AdPresenter.getColor(AccountRouter.nc_camera_color_000000),
                AdPresenter.getColor(AccountRouter.nc_camera_color_CCCCCC));
    }


    /**
     * The companion object for the class.
     */
    public static final class Companion {
        /**
         * Opens this activity from the given context.
         *
         * @param context The context from where the activity should be opened.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // An explicit intent that targets this activity class directly.
            Intent intent = new Intent(context, MainTabConfig.class);

            // A context that is not an activity needs a new task to start an activity
            if (!(context instanceof Activity)) {
                // Without this flag, starting an activity from an application or service context
                // fails.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
        }

        public Companion() {}

        /**
         * The marker is ignored and the no-argument constructor runs.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
