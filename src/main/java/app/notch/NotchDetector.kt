/*
 * Reports whether the device screen has a notch by running vendor-specific probes, each gated on a
 * case-insensitive match of Build.MANUFACTURER, so only the matching vendor's probe does real
 * work. hasNotch ORs the four probes and stops at the first true. The probes use a package-manager
 * feature flag, reflective calls into vendor classes, or a reflective system-property read. Each
 * reflective probe turns any exception into false, so a missing class or method reads as no notch.
 */
package app.notch

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.WindowManager

object NotchDetector {
    @JvmStatic
    fun hasNotch(context: Context): Boolean {
        // The SDK check is the first operand of &&, so on older releases no probe runs at all.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                (hasOppoNotch(context) || hasVivoNotch(context) || hasHuaweiNotch(context) || hasXiaomiNotch())
    }

    @JvmStatic
    fun hasOppoNotch(context: Context): Boolean {
        return if ("oppo".equals(Build.MANUFACTURER, true)) {
            context.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        } else {
            false
        }
    }

    @JvmStatic
    fun hasVivoNotch(context: Context): Boolean {
        if (!"vivo".equals(Build.MANUFACTURER, true)) {
            return false
        }
        try {
            val ftFeatureCls = context.classLoader.loadClass("android.util.FtFeature")
            // The result is cast straight to Boolean; a different return type throws
            // ClassCastException, which the catch below turns into false.
            val featureValueOf =
                ftFeatureCls.getMethod("isFeatureSupport", Int::class.java).invoke(ftFeatureCls, 0x00000020) as Boolean
            return featureValueOf
        } catch (e: Exception) {
            // do nothing
        }
        return false
    }

    fun hasHuaweiNotch(context: Context): Boolean {
        if (!"huawei".equals(Build.MANUFACTURER, true)) {
            return false
        }
        try {
            val scl = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            return scl.getMethod("hasNotchInScreen").invoke(scl) as Boolean
        } catch (e: Exception) {
            // do nothing
        }
        return false
    }

    fun hasXiaomiNotch(): Boolean {
        if (!"xiaomi".equals(Build.MANUFACTURER, true)) {
            return false
        }
        try {
            val systemPropertiesCls = Class.forName("android.os.SystemProperties")
            // Reads the named integer property with default 0, so only a value of exactly 1 counts
            // as a notch; an unset property or 0 gives false.
            return ((systemPropertiesCls.getMethod(
                "getInt",
                String::class.java,
                Int::class.java
            ).invoke(
                systemPropertiesCls,
                "ro.miui.notch",
                0
            ) as Int) == 1)
        } catch (e: Exception) {
            // do nothing
        }
        return false
    }

    /** True when the activity's window is full screen, so its status bar is to stay hidden. */
    @JvmStatic
    fun shouldHideStatusBar(activity: Activity): Boolean =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0

    /** True when the window draws under a translucent status bar, so content needs its height as offset. */
    @JvmStatic
    fun needsStatusBarOffset(activity: Activity): Boolean =
        activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0
}
