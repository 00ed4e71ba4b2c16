/*
 * Launches WallpaperHostActivity with string and boolean extras, either as a plain start or for a
 * result. Each $default variant takes a bit mask in which every set bit replaces one argument with
 * its default (null, false or 0) and then calls the full method. Bit 1 is never tested, so the
 * context or activity is always passed through unchanged.
 */
package app.main.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import solveDex.WallpaperHostActivity;
import app.camera.home.StringDecryptor;

public final class ConfigRegistrarThree {
    public static void start$default(Context context, String str, boolean z, boolean z2, String str2, int i, Object obj) {
        // For example, mask 6 (bits 2 and 4) sets str to null and z to false, while z2 and str2
        // keep the caller's values.
        if ((i & 2) != 0) {
            str = null;
        }
        if ((i & 4) != 0) {
            z = false;
        }
        if ((i & 8) != 0) {
            z2 = false;
        }
        if ((i & 16) != 0) {
            str2 = null;
        }
        start(context, str, z, z2, str2);
    }

    public static final void start(Context context, String str, boolean z, boolean z2, String str2) {
        Intent intent = new Intent(context, WallpaperHostActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), str);
        intent.putExtra(StringDecryptor.decrypt(""), z);
        intent.putExtra(StringDecryptor.decrypt(""), z2);
        intent.putExtra(StringDecryptor.decrypt(""), str2);
        context.startActivity(intent);
    }

    /**
     * The request code i is passed to startActivityForResult, so the result comes back to the
     * activity's onActivityResult with that code.
     */
    public static final void startForResult(Activity activity, String str, String str2, int i, boolean z, boolean z2, boolean z3) {
        Intent intent = new Intent(activity, WallpaperHostActivity.class);
        intent.putExtra(StringDecryptor.decrypt(""), str);
        intent.putExtra(StringDecryptor.decrypt(""), str2);
        intent.putExtra(StringDecryptor.decrypt(""), z2);
        intent.putExtra(StringDecryptor.decrypt(""), z);
        intent.putExtra(StringDecryptor.decrypt(""), z3);
        activity.startActivityForResult(intent, i);
    }

    public static void startForResult$default(Activity activity, String str, String str2, int i, boolean z, boolean z2, boolean z3, int i2, Object obj) {
        if ((i2 & 2) != 0) {
            str = null;
        }
        String str3 = str;
        if ((i2 & 4) != 0) {
            str2 = null;
        }
        String str4 = str2;
        int i3 = 0;
        // Bit 8 selects request code 0; when it is clear, the caller's i is kept.
        if ((i2 & 8) == 0) {
            i3 = i;
        }
        boolean z4 = false;
        // Bits 16, 32 and 64 set z, z2 and z3 to false in that order; when a bit is clear, the
        // caller's value is used.
        boolean z5 = (i2 & 16) != 0 ? false : z;
        boolean z6 = (i2 & 32) != 0 ? false : z2;
        if ((i2 & 64) == 0) {
            z4 = z3;
        }
        startForResult(activity, str3, str4, i3, z5, z6, z4);
    }
}
