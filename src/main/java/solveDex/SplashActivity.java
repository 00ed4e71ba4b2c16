/*
 * Shows a splash fragment in the container and waits for that fragment's view model to signal
 * exit, then either just finishes or opens a follow-up screen chosen by login state before
 * finishing. Whether to only finish is decided once in onCreate, from saved state if the activity
 * is being recreated, otherwise from the launching intent's extras. The same flag is written back
 * through a saved-state provider under the same key, so it survives recreation. The exit observer
 * is attached in onStart and is guarded so it is added only once.
 */
package solveDex;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.create.SplashFragment;

import app.ui.base.BaseFragmentActivity;
import app.ui.splash.PageCache;
import app.splash.viewmodel.SplashViewModel;

import app.widget.statusbar.BarMode;
import app.widget.statusbar.StatusBarHelper;

import kotlin.TuplesKt;

public final class SplashActivity extends BaseFragmentActivity {

    /**
     * When true, the exit signal only finishes this activity instead of opening another screen;
     * set once in onCreate and never re-read from later intents.
     */
    public boolean startedByEnterForeground;

    public SplashFragment splashFragment;

    public static final ForegroundStartChecker checker = new ForegroundStartChecker();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void setupStatusBar() {
        StatusBarHelper helper = StatusBarHelper.of(this);
        helper.setBackgroundRes(R.color.layout_bg);
        helper.setTransparent(false);
        helper.addFlags(BarMode.FLAG_HIDE_BAR);
        helper.setColorRes(R.color.layout_bg);
        helper.setDarkIcons(false);
        helper.apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isReady = false;

        // a restored state takes precedence over the launching intent
        Bundle data = getSavedStateRegistry().consumeRestoredStateForKey("cn.SplashActivity.key");
        // A restored bundle that lacks the key gives false, not null, so only a first launch with
        // no restored state falls back to the intent.
        Boolean temp = data == null ? null : data.getBoolean("STARTED_BY_ENTER_FOREGROUND", false);
        startedByEnterForeground = temp == null ? checker.execute(getIntent()) : temp;
        // The provider writes the current flag under the key consumed above, which is what lets a
        // recreated activity skip the intent check.
        getSavedStateRegistry().registerSavedStateProvider("cn.SplashActivity.key", () -> saveState(SplashActivity.this));

        if (null == splashFragment) splashFragment = new SplashFragment();

        if (null != splashFragment) {
            // Replacing under a fixed tag swaps out whatever the container holds instead of
            // stacking a second splash fragment.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, splashFragment, "SplashFragment_")
                    .commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent's extras are not checked here, so startedByEnterForeground keeps the
        // value decided in onCreate.
        if (null == splashFragment) splashFragment = new SplashFragment();
        if (null != splashFragment) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, splashFragment, "SplashFragment_")
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment fragment = splashFragment;
        if (fragment != null && !fragment.isDetached()) {
            // The view model is scoped to the fragment, so each onStart gets the same instance
            // while that fragment lives.
            SplashViewModel viewModel = new ViewModelProvider(fragment).get(SplashViewModel.class);
            // Without this check every return to the started state would add another observer, and
            // one exit signal would run handleResult several times.
            if (!viewModel.exitLiveData().hasObservers()) {
                viewModel.exitLiveData().observe(this, ignore -> handleResult(this));
            }
        }
    }

    /**
     * The emitted value is ignored; the flag alone picks the path, and both paths finish the
     * activity.
     */
    private static void handleResult(SplashActivity activity) {
        if (activity.startedByEnterForeground) activity.finish();
        else {
            if (!PageCache.session.isLoggedIn(activity)) MainTabConfig.Companion.start(activity);
            else activity.startActivity(new Intent(activity, TabStyleV2MainActivity.class));
            activity.finish();
        }
    }

    private static Bundle saveState(SplashActivity activity) {
        return BundleKt.bundleOf(TuplesKt.to("STARTED_BY_ENTER_FOREGROUND", activity.startedByEnterForeground));
    }

    public static final class ForegroundStartChecker {

        public ForegroundStartChecker() {}

        /**
         * A null intent or one without extras counts as a normal launch and returns false.
         */
        public boolean execute(Intent intent) {
            if (null == intent) return false;
            return null != intent.getExtras() && intent.getExtras().getBoolean("STARTED_BY_ENTER_FOREGROUND", false);
        }
    }

}
