/*
 * Fragment base that reports a 360 dp, width-based design size through the AutoSize CustomAdapt
 * interface. Once the binding exists, it pads the root view by the status bar height by default.
 */
package app.lazy.fragment;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.viewbinding.ViewBinding;

import me.jessyan.autosize.internal.CustomAdapt;

import app.camera.home.StringDecryptor;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoSizeBindingFragment<T extends ViewBinding> extends BindingFragment<T> implements ControllerProvider, CustomAdapt {
    @Override
    public float getSizeInDp() {
        return 360;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @CallSuper
    @Override
    public void onBindingCreated(T binding, Bundle bundle) {
        Intrinsics.checkNotNull(binding, StringDecryptor.decrypt(""));

        // Subclasses return false from isStatusBarPaddingEnabled to leave the root padding
        // unchanged.
        if (isStatusBarPaddingEnabled()) {
            ViewPaddingUtil.addStatusBarPadding(binding);
        }
    }

    public boolean isStatusBarPaddingEnabled() {
        return true;
    }
}
