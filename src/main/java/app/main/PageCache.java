package app.main;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.lifecycle.delegate.ActivityUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The user's attribution, kept once known. query hands it to an observer at once when kept, else
 * when fetch keeps one.
 */
public final class PageCache {
    public static final PageCache Companion = new PageCache();

    private static final String PREFS = "attribution";
    private static final String KEY = "attribution";
    private static final List<Function1<? super ActivityUtils, Unit>> observers = new CopyOnWriteArrayList<>();

    public final ActivityUtils getAttribution(Context context) {
        String name = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
        return name == null ? null : ActivityUtils.valueOf(name);
    }

    public static boolean isReady(Context context) {
        return Companion.getAttribution(context) != null;
    }

    public static void fetch(Context context, ActivityUtils attribution) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, attribution.name()).apply();
        for (Function1<? super ActivityUtils, Unit> observer : observers) {
            observer.invoke(attribution);
        }
    }

    public static void query(Context context, Function1<? super ActivityUtils, Unit> observer) {
        ActivityUtils attribution = Companion.getAttribution(context);
        if (attribution != null) {
            observer.invoke(attribution);
        } else {
            observers.add(observer);
        }
    }

    public static void remove(Function1<? super ActivityUtils, Unit> observer) {
        observers.remove(observer);
    }
}
