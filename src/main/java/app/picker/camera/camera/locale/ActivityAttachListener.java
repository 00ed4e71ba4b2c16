/*
 * Applies and stores the app's display locale by rewriting the Resources configuration of a
 * Context and saving a value under KEY_LOCALE. applyLocale picks a locale by index through
 * Locales, falling back from the selected index to the default index and then to the system
 * default. setLocale and persistLocale save the choice and then call updateLocale, which touches
 * the configuration only when the language or country differs.
 */
package app.picker.camera.camera.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Locale;

import app.util4.PrefsUtils;

public class ActivityAttachListener {
	public static void persistLocale(@NonNull Context context, @NonNull Locale locale, boolean force) {
		// With force set, the follow-system marker is saved, yet the given locale is still applied
		// below.
		if (force) PrefsUtils.putString(context, "KEY_LOCALE", "VALUE_FOLLOW_SYSTEM");
		else {
			// Stored as language and country joined by a dollar sign, e.g. en$US for Locale.US.
			PrefsUtils.putString(context, "KEY_LOCALE", locale.getLanguage() + "$" + locale.getCountry());
		}
		updateLocale(context, locale);
	}
	
	public static void setLocale(@NonNull Context context, @NonNull Locale locale) {
		persistLocale(context, locale, false);
	}

	public static void resetLocale(Context context) {
		final Resources res = context.getResources();
		final Configuration config = res.getConfiguration();
		final DisplayMetrics dm = res.getDisplayMetrics();

		config.setLocale(Locale.getDefault());
		context.createConfigurationContext(config);
		res.updateConfiguration(config, dm);
	}
	
	/**
	 * Character-by-character comparison: two nulls or the same object match, while a single null
	 * or differing lengths do not.
	 */
	public static boolean isEqual(CharSequence cs1, CharSequence cs2) {
        if (cs1 == cs2) {
            return true;
        }
        if (cs1 == null || cs2 == null) {
            return false;
        }
        int length1 = cs1.length();
        if (length1 != cs2.length()) {
            return false;
        }

        if (cs1 instanceof String && cs2 instanceof String) {
            return cs1.equals(cs2);
        }
        for (int i = 0; i < length1; i++) {
            if (cs1.charAt(i) != cs2.charAt(i)) {
                return false;
            }
        }
        return true;
    }

	public static void updateLocale(Context context, Locale locale) {
		final Resources res = context.getResources();
		final Configuration config = res.getConfiguration();
		final Locale oldLocale = config.locale;
		// Skips the configuration update when both language and country already match the current
		// locale.
		if (!isEqual(oldLocale.getLanguage(), locale.getLanguage()) ||
			!isEqual(oldLocale.getCountry(), locale.getCountry())) {
			final DisplayMetrics dm = res.getDisplayMetrics();
			config.setLocale(locale);
			context.createConfigurationContext(config);
			res.updateConfiguration(config, dm);
		}
	}
	

	/**
	 * A negative selected index falls through to dft, and a negative dft resets to
	 * Locale.getDefault().
	 */
	public static void applyLocale(Context context, int selected, int dft) {
		WeakReference<Context> w = new WeakReference<>(context);
		
		if (selected >= 0) ActivityAttachListener.setLocale(w.get(), Locales.getLocale(selected));
		else {
			if (dft >= 0) ActivityAttachListener.setLocale(w.get(), Locales.getLocale(dft));
			else ActivityAttachListener.resetLocale(w.get());
		}
	}
}
