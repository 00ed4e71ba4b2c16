/*
 * Builds and keeps one app-wide loading overlay: an indeterminate spinner and a label, centred in
 * a translucent square on a transparent outer frame. Companion.get creates the single instance
 * from the application context. The constructor builds the overlay view straight away and tracks
 * it through a soft reference. show replaces that tracked view and stores a callback without
 * attaching anything itself. dismiss removes the tracked view from an activity's content frame and
 * then runs the stored callback.
 */
package ui.loading;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.ui.base.AccountRouter;
import app.ui.base.BlockCache;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingOverlay {
    /**
     * Volatile, so a thread reading it outside the lock in Companion.get never sees a
     * half-constructed instance.
     */
    public static volatile LoadingOverlay INSTANCE;
    public static final Companion Companion = new Companion();
    /**
     * Null until show sets it; dismiss calls it after removing the view.
     */
    public Function0<Unit> onHidden;
    /**
     * Calls createView on the first getValue, and the constructor makes that first call.
     */
    public final Lazy lazyView;
    /**
     * -2 is WRAP_CONTENT on both axes, so the label takes only the space its text needs.
     */
    public final Lazy layoutParams;
    /**
     * A soft reference, so the garbage collector may clear it under memory pressure, after which
     * dismiss does nothing.
     */
    public SoftReference<View> overlayRef;


    public LoadingOverlay(final Context context) {
        new SoftReference<>(context);
        this.lazyView = LazyKt.lazy(new Function0<View>() {
            @Override
            public final View invoke() {
                return createView(context);
            }
        });
        LazyKt.lazy(new Function0<LayoutInflater>() {
            @Override
            public final LayoutInflater invoke() {
                return LayoutInflater.from(context);
            }
        });
        LazyKt.lazy(new Function0<LinearLayout.LayoutParams>() {
            @Override
            public final LinearLayout.LayoutParams invoke() {
                return new LinearLayout.LayoutParams(-1, -1);
            }
        });
        this.layoutParams = LazyKt.lazy(new Function0<LinearLayout.LayoutParams>() {
            @Override
            public final LinearLayout.LayoutParams invoke() {
                return new LinearLayout.LayoutParams(-2, -2);
            }
        });
        new ArrayList<>();
        // Reading the lazy value here builds the full view during construction rather than on
        // first use.
        this.overlayRef = new SoftReference<>(getOverlayView());
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only the first caller's context is used; later calls return the existing instance and
         * ignore their argument.
         */
        public final LoadingOverlay get(Context context) {
            // Double-checked locking so that only one overlay is created
            LoadingOverlay loadingOverlay = getInstance();
            if (loadingOverlay == null) {
                synchronized (this) {
                    loadingOverlay = getInstance();
                    if (loadingOverlay == null) {
                        // The overlay outlives any single screen, so it holds the application
                        // context rather than the caller's activity.
                        Context applicationContext = context.getApplicationContext();
                        loadingOverlay = new LoadingOverlay(applicationContext);
                        setInstance(loadingOverlay);
                    }
                }
            }
            return loadingOverlay;
        }


        private static void setInstance(LoadingOverlay loadingOverlay) {
            LoadingOverlay.INSTANCE = loadingOverlay;
        }

        private static LoadingOverlay getInstance() {
            return LoadingOverlay.INSTANCE;
        }
    }


    /**
     * If the reference is empty or was cleared, neither the removal nor the callback happens.
     */
    public final void dismiss(Activity activity) {
        // Remove the overlay view from the activity's content view
        View overlayView = this.overlayRef.get();
        if (overlayView != null) {
            // android.R.id.content is the frame that holds the activity's own layout.
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
            decorView.removeView(overlayView);
            Function0<Unit> activityHolder = this.onHidden;
            if (activityHolder != null) {
                activityHolder.invoke();
            }
        }
    }


    /**
     * The view passed here is what the next dismiss removes; it also replaces the previous hidden
     * callback.
     */
    public final void show(View overlayView, Function0<Unit> onShown, Function0<Unit> onHidden) {
        this.overlayRef.clear();
        this.overlayRef = new SoftReference<>(overlayView);
        this.onHidden = onHidden;
    }


    public final View createView(Context context) {
        // Create a ProgressBar and tint it with the primary color
        ProgressBar progressBar = new ProgressBar(context);
        // The indeterminate tint setters exist only from API 21, so older devices keep the default
        // spinner colour.
        if (Build.VERSION.SDK_INT >= 21) {
            progressBar.setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(BlockCache.colorPrimary)));
        }

        // Create a TextView and set its text
        TextView textView = new TextView(context);
        textView.setText(context.getString(AccountRouter.loading));
        // spToPx already applies the user's font scale, so the size is passed as raw pixels; at
        // density 2 and scale 1, 8sp gives 16px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, spToPx(context, 8.0f));
        textView.setPadding(0, dpToPx(context, 6.0f), 0, 0);
        // -1 is 0xFFFFFFFF, which is opaque white.
        textView.setTextColor(-1);

        // Create a LinearLayout to hold the ProgressBar and TextView
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        // An alpha of 0x73 (115 of 255) gives a black box that is about 45% opaque.
        linearLayout.setBackgroundColor(Color.parseColor("#73000000"));
        // A 48dp square spinner, for example 144px at density 3.
        linearLayout.addView(progressBar, dpToPx(context, 48.0f), dpToPx(context, 48.0f));
        linearLayout.addView(textView, getTextParams());

        // Create an outer LinearLayout to hold the inner one
        LinearLayout outerLayout = new LinearLayout(context);
        outerLayout.setGravity(Gravity.CENTER);
        outerLayout.setBackgroundColor(Color.TRANSPARENT);
        outerLayout.addView(linearLayout, dpToPx(context, 114.0f), dpToPx(context, 114.0f));

        // Return the final overlay view
        return outerLayout;
    }

    /**
     * Keeps the fractional result, because text size accepts a float.
     */
    public final float spToPx(Context context, float sp) {
        // Convert a value in SP units to pixels
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * The cast truncates: 48dp at density 1.333 gives 63.98, which becomes 63px.
     */
    public final int dpToPx(Context context, float dp) {
        // Convert a value in DP units to pixels
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Each call returns the same cached params object.
     */
    public final LinearLayout.LayoutParams getTextParams() {
        return (LinearLayout.LayoutParams) this.layoutParams.getValue();
    }

    public final View getOverlayView() {
        return (View) lazyView.getValue();
    }


}
