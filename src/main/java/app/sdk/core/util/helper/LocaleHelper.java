package app.sdk.core.util.helper;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** The locale the account screens use. */
public class LocaleHelper {

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** Sets the locale on the resources when it differs; true when it was changed. */
    public static boolean updateLocale(Resources resources, Locale locale) {
        if (resources == null || locale == null) return false;
        Configuration config = resources.getConfiguration();
        if (locale.equals(config.locale)) return false;
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return true;
    }
}
