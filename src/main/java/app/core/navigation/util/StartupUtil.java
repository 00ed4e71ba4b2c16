/*
 * An init entry point that takes a Context and performs no work.
 */
package app.core.navigation.util;

import android.content.Context;

import androidx.annotation.NonNull;

public class StartupUtil {
    public static void init(@NonNull Context context) {}
}
