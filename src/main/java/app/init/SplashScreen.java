/*
 * Groups splash helpers behind one shared instance. It launches SplashActivity as a new task with
 * a boolean extra, puts up a looping loading overlay, takes an overlay view down again, and
 * returns fixed activity classes. show and launchDefault are static entry points that settle the
 * default flag and then call launch. showLoadingOverlay gets its overlay from
 * LoadingOverlay.Companion.get, while dismiss reads LoadingOverlay.INSTANCE.
 */
package app.init;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import solveDex.AutoCycleView;
import solveDex.SplashActivity;
import solveDex.WallpaperSubjectActivity;
import solveDex.TabStyleV2MainActivity;
import solveDex.CreateWallpaperActivity;

import app.camera.home.StringDecryptor;
import ui.loading.LoadingOverlay;

import app.cache8.AppContext;

public final class SplashScreen {
    static {
        StringDecryptor.decrypt("");
    }

    public static final SplashScreen INSTANCE = new SplashScreen();
    /**
     * Companion and INSTANCE refer to the same object.
     */
    public static final SplashScreen Companion = INSTANCE;

    /**
     * Passes every argument unchanged to launchDefault, so bit 2 of i decides whether z is used.
     */
    public static void show(SplashScreen splashScreen, Context context, boolean z, int i, Object obj) {
        launchDefault(splashScreen, context, z, i, obj);
    }

    /**
     * Returns INSTANCE.isEnabled(), which gives true in every case.
     */
    public static boolean isSplashEnabled() {
        return INSTANCE.isEnabled();
    }

    // Takes away the loading overlay that showLoadingOverlay put up, if it is still shown.
    public static void dismiss() {
        LoadingOverlay overlay = LoadingOverlay.INSTANCE;
        // If the overlay is null, or its reference holds no view, there is nothing to remove.
        View view = overlay == null ? null : overlay.overlayRef.get();
        // Only a view that is still attached to a ViewGroup parent is removed. After removal the
        // parent is null, so a second call to dismiss does nothing.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    // Bit 2 of the mask means z was omitted and defaults to false
    public static void launchDefault(SplashScreen splashScreen, Context context, boolean z, int i, Object obj) {
        // For example, i = 2 forces z to false even when true was passed, while i = 0 keeps the
        // caller's z.
        if ((i & 2) != 0) {
            z = false;
        }
        splashScreen.launch(context, z);
    }

    public final void showLoadingOverlay() {
        Context context = AppContext.get();

        // Inflated with no parent and not attached, so the view stays detached here.
        View overlayView = LayoutInflater.from(context)
                .inflate(2131559352, null, false);

        AutoCycleView lottieView = overlayView.findViewById(2131363054);

        lottieView.setRepeatCount(-1);
        lottieView.setRepeatMode(1);

        lottieView.setImageAssetsFolder(StringDecryptor.decrypt(""));

        lottieView.setAnimation(StringDecryptor.decrypt(""));

        LoadingOverlay overlay = LoadingOverlay.Companion.get(AppContext.get());

        // Both callbacks hold the same view, so the overlay can pause and restart its animation
        // through Function0 alone.
        overlay.show(
                overlayView,
                new PauseCallback(lottieView),   // explicit pause callback
                new PlayCallback(lottieView)     // explicit play callback
        );
    }

    public final void launch(Context context, boolean z) {
        Intent intent = new Intent(context, SplashActivity.class);
        // The boolean z reaches SplashActivity as an intent extra.
        intent.putExtra(StringDecryptor.decrypt(""), z);
        // Needed because context may be a non-Activity context, and starting an activity from one
        // without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public final boolean isEnabled() {
        return true;
    }

    public final Class<TabStyleV2MainActivity> getTabStyleClass() {
        return TabStyleV2MainActivity.class;
    }

    public final Class<CreateWallpaperActivity> getCreateWallpaperClass() {
        return CreateWallpaperActivity.class;
    }

    public final Class<SplashActivity> getSplashClass() {
        return SplashActivity.class;
    }

    /**
     * Delegates to getSplashClass, so both getters return SplashActivity.
     */
    public final Class<SplashActivity> getSplashActivityClass() {
        return getSplashClass();
    }

    public final Class<WallpaperSubjectActivity> getSubjectClass() {
        return WallpaperSubjectActivity.class;
    }
}
