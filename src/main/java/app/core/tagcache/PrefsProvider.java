/*
 * Supplier behind ActivityAttachListener's lazy prefs field: on first use it opens the
 * "ai_share_pref" SharedPreferences in private mode (0), where every cache timestamp is kept.
 */
package app.core.tagcache;

import android.content.SharedPreferences;

import app.cache8.AppContext;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return AppContext.getContext().getSharedPreferences("ai_share_pref", 0);
    }
}
