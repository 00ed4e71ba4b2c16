/*
 * Pads a binding's root view at the top by the status bar height, keeping the other sides.
 */
package app.lazy.fragment;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.base.lifecycle.ActivityUtils;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public final class ViewPaddingUtil {

    public static final <T extends ViewBinding> void addStatusBarPadding(T binding) {
        Intrinsics.checkNotNull(binding, StringDecryptor.decrypt(""));

        View view = binding.getRoot();
        // Adds to the current top padding rather than setting it, so calling this twice on one
        // view doubles the extra space.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + ActivityUtils.getStatusBarHeight(view.getContext()), view.getPaddingRight(), view.getPaddingBottom());
    }
}
