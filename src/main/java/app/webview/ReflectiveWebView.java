/*
 * Provides a WebView base that runs version-specific workarounds during construction, before
 * subclass constructors continue. On SDK 11 to 16 it calls a non-public WebView method by
 * reflection, it always passes the settings to CacheCleaner, and on SDK 17 it reflectively changes
 * the AccessibilityManager state when accessibility is enabled. Each workaround catches its own
 * exceptions, so missing methods or changed internals leave the view usable with default behavior.
 */
package app.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import java.lang.reflect.Method;

import app.camera.home.StringDecryptor;

import browser.intent.CacheCleaner;

public class ReflectiveWebView extends WebView {

    public ReflectiveWebView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        initWebView();
    }

    @Override
    public boolean isPrivateBrowsingEnabled() {
        // On SDK 15 with null settings this returns false instead of calling the superclass.
        if (Build.VERSION.SDK_INT == 15 && getSettings() == null) return false;
        return super.isPrivateBrowsingEnabled();
    }

    // Calls a non-public WebView method that takes one String argument
    public final void invokePrivate(String methodName, String arg) {
        try {
            // getDeclaredMethod finds only methods declared on WebView itself, not inherited ones;
            // a failed lookup throws NoSuchMethodException, which the catch swallows.
            Method m = WebView.class.getDeclaredMethod(methodName, String.class);
            if (m != null) {
                m.setAccessible(true);
                m.invoke(this, arg);
            }
        } catch (Exception ignored) {}
    }

    public final void initWebView() {
        applyLegacyFix();

        try { CacheCleaner.applySettingsFix(getSettings()); } catch (Throwable ignored) {}

        applyAccessibilityFix();
    }

    /**
     * Returns true whenever the SDK is 11 to 16, even if invokePrivate quietly failed, because
     * invokePrivate swallows its own exceptions.
     */
    public final boolean applyLegacyFix() {
        try {
            if (Build.VERSION.SDK_INT >= 11 && Build.VERSION.SDK_INT < 17) {
                invokePrivate(
                        StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")
                );
                return true;
            }
        } catch (Exception ignored) {}
        return false;
    }

    public final void applyAccessibilityFix() {
        if (Build.VERSION.SDK_INT != 17) return;
        Context ctx = getContext();
        if (ctx == null) return;
        try {
            AccessibilityManager am = (AccessibilityManager)
                    ctx.getSystemService(StringDecryptor.decrypt(""));
            // The reflective state change runs only while accessibility is enabled; a failed cast,
            // a missing method or a null service ends in the catch below.
            if (!am.isEnabled()) return;
            Method setState = am.getClass().getDeclaredMethod(
                    StringDecryptor.decrypt(""), int.class);
            setState.setAccessible(true);
            setState.invoke(am, 0);
        } catch (Exception ignored) {}
    }
}
