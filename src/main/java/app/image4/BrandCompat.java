/*
 * Decides from the device brand whether something should be shown, and records each showing
 * through ShowLimiter. shouldShow reads the stored count that process raises, so a limited brand
 * stops passing once process has run twice for the same ui.
 */
package app.image4;

import android.content.Context;
import android.os.Build;

import app.update.throttle.ShowLimiter;
import app.pkginfo.AppVersionInfo;

import java.util.HashSet;

public class BrandCompat {
    public static final HashSet<String> LIMITED_BRANDS = new HashSet<>();
    public static final HashSet<String> ALWAYS_BRANDS = new HashSet<>();

    static {
        LIMITED_BRANDS.add("xiaomi");
        LIMITED_BRANDS.add("redmi");
        LIMITED_BRANDS.add("vivo");

        ALWAYS_BRANDS.add("realme");
        ALWAYS_BRANDS.add("oneplus");
    }

    /**
     * Brands in ALWAYS_BRANDS pass every time. Brands in LIMITED_BRANDS pass only while the stored
     * count is 0 or 1. Any other brand fails. The brand is lowercased before lookup, so it matches
     * the lowercase entries whatever its case.
     */
    public static boolean shouldShow(Context context, AppVersionInfo ui) {
        return ALWAYS_BRANDS.contains(Build.BRAND.toLowerCase())
                || (LIMITED_BRANDS.contains(Build.BRAND.toLowerCase())
                && ShowLimiter.getShowCount(context, ui) < 2);
    }

    public static void process(Context context, AppVersionInfo ui) {
        ShowLimiter.incShowCount(context, ui);
    }
}
