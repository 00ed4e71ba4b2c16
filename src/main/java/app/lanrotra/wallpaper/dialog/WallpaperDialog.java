/*
 * Shows a full-width dialog pinned to the bottom of the screen with three text options. Each tap
 * dismisses the dialog, then runs the callback the host set for that option; if no callback is
 * set, the tap only dismisses. Views are found through findView, which caches hits in viewCache
 * until onDestroyView clears it, so a recreated view is looked up again. show adds the fragment
 * only when it isn't already added, and commits even after state has been saved.
 */
package app.lanrotra.wallpaper.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

import app.lanrotra.R;
import app.camera.home.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bottom-anchored dialog that lets the user choose where to apply the
 * wallpaper.
 */
public final class WallpaperDialog extends DialogFragment {
    /**
     * Callbacks are held only in memory, so a fragment the framework recreates has them null
     * unless the host sets them again.
     */
    public Function0<Unit> wallpaperCallback;
    public Function0<Unit> bothCallback;
    public Function0<Unit> lockScreenCallback;
    // Views already looked up by id.
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Dismisses before invoking the callback; the state-loss variant lets a tap after the state is
     * saved still close the dialog instead of throwing.
     */
    public static final void onLockScreenClick(WallpaperDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.lockScreenCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Same order as onLockScreenClick: dismiss, then the optional wallpaper callback.
     */
    public static final void onWallpaperClick(WallpaperDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.wallpaperCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Same order again, for the option that applies to both screens.
     */
    public static final void onBothClick(WallpaperDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        Function0<Unit> callback = dialog.bothCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Pins the dialog to the bottom of the screen at full width by
     * patching the window's `LayoutParams`.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog is null when the fragment isn't shown as a dialog; the window is then left as
        // it is.
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        android.view.WindowManager.LayoutParams params =
                window.getAttributes();
        if (params != null) {
            // Full width, height that fits the content, anchored to the bottom edge; the
            // transparent background lets the layout's own background show.
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
            // Clear the default black backdrop
            window.setBackgroundDrawable(
                    new android.graphics.drawable.ColorDrawable(
                            android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Not attached to the container here; the dialog window hosts the inflated view.
        return inflater.inflate(R.layout.lay_wallpaper_dia, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView is already set once onCreateView has returned, so these lookups can succeed.
        // Each id must exist in the inflated layout, because the results are used without a null
        // check.
        TextView tvSetLockScreen = (TextView) findView(
                ViewIds.tv_set_lock_screen);
        TextView tvSetAsWallpaper = (TextView) findView(
                ViewIds.tv_set_as_wallpaper);
        TextView tvSetBoth = (TextView) findView(
                ViewIds.tv_set_both);

        tvSetLockScreen.setOnClickListener(v -> onLockScreenClick(this, v));
        tvSetAsWallpaper.setOnClickListener(v -> onWallpaperClick(this, v));
        tvSetBoth.setOnClickListener(v -> onBothClick(this, v));
    }

    /**
     * Adds the dialog with a state-loss-tolerant commit, and does nothing
     * when it is already added.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Can be set before or after show; a tap reads the field at the moment of the click.
     */
    public final void setWallpaperCallback(Function0<Unit> callback) {
        wallpaperCallback = callback;
    }

    public final void setBothCallback(Function0<Unit> callback) {
        bothCallback = callback;
    }

    public final void setLockScreenCallback(Function0<Unit> callback) {
        lockScreenCallback = callback;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the old views so that a later view creation fills the cache with fresh ones
        // instead of detached views.
        clearViewCache();
    }

    /**
     * Finds a view by id in the fragment's view, caching the result.
     */
    public View findView(int id) {
        Map<Integer, View> map = viewCache;
        // The first call for an id misses, searches the root view and stores the result; later
        // calls return it from the map. When the root is missing or nothing matches, the method
        // returns null and caches nothing, so the next call searches again.
        View view = map.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public void clearViewCache() {
        viewCache.clear();
    }
}
