/*
 * Base activity that chooses a notch theme before the superclass onCreate, then sets the layout
 * from getLayoutId. After that it either hides the status bar for full-screen screens or adapts
 * the window to a display cutout. Subclasses steer this through isFullScreen, isImmersionEnabled
 * and isStatusBarLight; by default they give a full screen with a dark status-bar font. It also
 * plays an exit animation in finish, opens shared preferences through the application context, and
 * closes on result codes 9001 or 9002 for request 9000. On destroy it nulls a field inside
 * ActivityThread by reflection.
 */
package app.ui.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import java.lang.reflect.Field;

import app.statusbar.ui.BarHideFlag;
import app.statusbar.ui.StatusBarHelper;
import app.presenter.BaseActivity;
import app.ui.notch.AdManager;
import app.notch.NotchDetector;

public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * When false, finish() skips the exit animation.
     */
    public boolean transitionEnabled = true;

    // Whether the screen counts as ready; the splash clears it while it starts.
    public boolean isReady = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies when the window is built. It
        // is chosen only for non-full-screen, immersive screens on devices with a notch, and a
        // separate style is used when SDK_INT equals O.
        if (!isFullScreen() && isImmersionEnabled()) {
            if (NotchDetector.hasNotch(this)) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O)
                    setTheme(ConfigRegistrarFive.NotchActivityStyle_O);
                else
                    setTheme(ConfigRegistrarFive.NotchActivityStyle);
            }
        }
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A 0 id skips setContentView, leaving the subclass to set its own content.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // isFullScreen returns true by default, so the notch handling below runs only in
        // subclasses that override it.
        if (isFullScreen())
            setupStatusBar();
        else {
            if (NotchDetector.hasNotch(this)) {
                if (isImmersionEnabled()) {
                    AdManager.applyNotchSupport(this);
                    AdManager.setStatusBarTranslucent(this, true);
                    AdManager.setLayoutInCutout(this, true);
                    // Passes View.INVISIBLE as the system UI visibility flags, and only when the
                    // content frame's first child exists and has no background.
                    if(NotchDetector.shouldHideStatusBar(this)){
                        ViewGroup mContentParent = (ViewGroup) findViewById(android.R.id.content);
                        if(null != mContentParent){
                            View mChildView = mContentParent.getChildAt(0);
                            if(null != mChildView && mChildView.getBackground() == null){
                                getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
                            }
                        }
                    }
                } else if (NotchDetector.needsStatusBarOffset(this)) {
                    // Without immersion, the content frame is pushed down by setting its top
                    // margin to the status-bar height. Only LinearLayout and FrameLayout params
                    // are changed; any other kind is left as it is.
                    View fitView = findViewById(android.R.id.content);
                    if (fitView != null) {
                        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
                        ViewGroup.LayoutParams layoutParams = fitView.getLayoutParams();
                        if (layoutParams instanceof LinearLayout.LayoutParams) {
                            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layoutParams;
                            linearParams.topMargin = statusBarHeight;
                            fitView.setLayoutParams(linearParams);
                        } else if (layoutParams instanceof FrameLayout.LayoutParams) {
                            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) layoutParams;
                            frameParams.topMargin = statusBarHeight;
                            fitView.setLayoutParams(frameParams);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearActivityIdle();
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means none, and the exit animation is requested after
        // super.finish().
        if (transitionEnabled)
            overridePendingTransition(0, AnimIds.activity_out);
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        // Every name resolves through the application context, whichever activity calls this.
        return getApplicationContext().getSharedPreferences(name, mode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because 9002 is passed on to the previous screen, a chain of these activities closes one
        // after another; other result codes and other request codes do nothing here.
        if (requestCode == 9000) {
            switch (resultCode) {
                case 9001://如果返回码是9001则直接调用系统返回
                    finish();
                    break;
                case 9002://如果返回码是9002则将9002回传给上一级
                    setResult(9002);
                    finish();
                    break;
            }
        }
    }

    /**
     * Adds the height to the existing top margin rather than replacing it, so each call shifts the
     * view down again. Views whose params are not margin params stay unchanged.
     */
    public void setStatusBarHeight(View contentView) {
        int statusBarHeight = StatusBarHelper.getStatusBarHeight(this);
        if (contentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
            layoutParams.topMargin += statusBarHeight;
            contentView.setLayoutParams(layoutParams);
        }
    }

    public boolean isImmersionEnabled() {
        return true;
    }

    public boolean isFullScreen() {
        return true;
    }

    public boolean isStatusBarLight() {
        return false;
    }

    // Screens that keep their own status bar, back arrow or title turn these off.
    public boolean isTransparentStatusBar() {
        return true;
    }

    public boolean isHomeAsUpEnabled() {
        return true;
    }

    public boolean isCustomTitleEnabled() {
        return true;
    }

    /**
     * Hides the status bar and, unless isStatusBarLight returns true, asks for a dark status-bar
     * font. apply() commits both settings, so it comes last.
     */
    public void setupStatusBar() {
        StatusBarHelper statusBarHelper = StatusBarHelper.with(this);
        statusBarHelper.hideBar(BarHideFlag.FLAG_HIDE_STATUS_BAR);
        if (!isStatusBarLight())
            statusBarHelper.setStatusBarDarkFont(true);
        statusBarHelper.apply()
        ;
    }

    public abstract int getLayoutId();

    // Clears ActivityThread's pending idle queue via reflection
    public final void clearActivityIdle() {
        try {
            // Gets the current ActivityThread, reads its mNewActivities object and sets that
            // object's nextIdle field to null. Any failure, such as a missing or inaccessible
            // field, is caught and only printed, so onDestroy still completes.
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activityQueueField = activityThreadClass.getDeclaredField("mNewActivities");
            activityQueueField.setAccessible(true);
            Object activityQueue = activityQueueField.get(activityThread);
            Field nextIdleField = activityQueue.getClass().getDeclaredField("nextIdle");
            nextIdleField.setAccessible(true);
            nextIdleField.set(activityQueue, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
