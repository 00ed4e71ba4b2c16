/*
 * Handles broadcasts that carry experiment and configuration updates and applies them to values
 * cached by ServiceController and ConfigCache. onReceive chooses among three actions. One merges
 * stored entries with override pairs for each name and publishes them. One applies per-code
 * experiment data through handleExperimentData. One drops one name's cached entries and refreshes
 * it. Stored entries come from CacheManager for the time in the eut extra, which is 0 when that
 * extra is missing.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.broadcast.model.StringTable;
import app.broadcast.model.SyncMode;
import app.cache.base.ServiceController;
import app.experiment.CacheRecord;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("LongLogTag")
public final class ExperimentReceiver extends BroadcastReceiver {

    /**
     * Goes through each stored entry of the module cache and looks up the cache record for the
     * code mapped from its key. If the record's value equals the first code, the value is set only
     * when nothing is stored for its type yet. If it equals the second code, the record's key is
     * refreshed instead. Each applied change is logged with its code, key and detail.
     */
    public static void handleExperimentData(Intent intent) {
        long time = intent.getLongExtra("eut", 0L);
        Map<String, String> map = Collections.unmodifiableMap(CacheManager.getEntries(ModuleCacheEntry.getName(), time));
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String k = entry.getKey();
            String v = entry.getValue();
            SyncMode ec = StringTable.codes.fromKey(k);
            if (ServiceController.getCache().containsKey(ec)) {
                Integer isExperiment;
                CacheRecord cacheRecord = ServiceController.getCache().get(ec);
                if (cacheRecord != null) {
                    isExperiment = (Integer) cacheRecord.getValue();
                } else {
                    isExperiment = null;
                }
                int code = StringTable.codes.getFirstCode();
                // A record with a null value matches neither code, so both branches are skipped
                // for that entry.
                if (isExperiment != null && isExperiment.intValue() == code) {
                    // Only apply the experiment when no value is stored for its type yet
                    CharSequence stored = CacheManager.getValue((String) cacheRecord.getType());
                    if (stored == null || stored.length() == 0) {
                        ServiceController.put((String) cacheRecord.getKey(), MapsKt.mapOf(TuplesKt.to(cacheRecord.getType(), v)));
                        EventLogger eventLogger = EventLogger.instance;
                        EventLogger.log(StringTable.codes.getFirstCode(), (String) cacheRecord.getKey(), k + "=" + v);
                    }
                } else {
                    code = StringTable.codes.getSecondCode();
                    if (isExperiment != null && isExperiment.intValue() == code) {
                        String str2;
                        str2 = (String) cacheRecord.getKey();
                        ServiceController.refresh(str2);
                        EventLogger eventLogger = EventLogger.instance;
                        EventLogger.log(StringTable.codes.getSecondCode(), str2, "");
                    }
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intrinsics.areEqual("jHkrCQRwGup.LdQWPXhRllz", action)) {
            String[] stringArrayExtra = intent.getStringArrayExtra("ens");
            if (stringArrayExtra == null) {
                return;
            }
            Serializable serializable = intent.getSerializableExtra("evs");
            // Any extra that is not a HashMap, including a missing one, means there are no
            // override pairs.
            HashMap pairsByName = serializable instanceof HashMap ? (HashMap) serializable : null;
            long longExtra = intent.getLongExtra("eut", 0L);
            Map<String, Map<String, String>> updates = new HashMap<>();
            Map<String, String> overrides = new HashMap<>();
            for (String str2 : stringArrayExtra) {
                // Stored entries are copied so that overrides can be added without touching the
                // unmodifiable view. A pair replaces a stored value with the same key: for
                // example, stored {a=1} with pair a=2 gives {a=2}.
                Map<String, String> stored = Collections.unmodifiableMap(CacheManager.getEntries(str2, longExtra));
                Map<String, String> merged = new HashMap<>(stored);
                if (pairsByName != null) {
                    ArrayList list = (ArrayList) pairsByName.get(str2);
                    if (list != null) {
                        for (ExperimentOverride.ParcelPair pair : (ArrayList<ExperimentOverride.ParcelPair>) list) {
                            merged.put(pair.key, pair.value);
                            overrides.put(pair.key, pair.value);
                        }
                    }
                }
                // A name with neither stored entries nor overrides is not passed to
                // ServiceController.
                if (!merged.isEmpty()) {
                    updates.put(str2, merged);
                }
                ConfigCache configCache = ConfigCache.instance;
                // The cache receives only the stored entries, not the merged ones. Overrides from
                // all names are collected and published together once, after the loop.
                ConfigCache.updateCache(stored);
            }
            ConfigCache configCache = ConfigCache.instance;
            ConfigCache.publish(overrides);
            // ServiceController.put runs after publish, once for each name whose merged map is not
            // empty.
            for (Map.Entry<String, Map<String, String>> entry : updates.entrySet()) {
                ServiceController.put(entry.getKey(), entry.getValue());
            }
            return;
        }
        if (Intrinsics.areEqual("kSutTJouA", action)) {
            handleExperimentData(intent);
            return;
        }
        if (Intrinsics.areEqual("wUGnfYM.Pe.mFmhecowji", action)) {
            String stringExtra = intent.getStringExtra("ens");
            // A missing name becomes the empty string. No ConfigCache entry is removed in that
            // case, but refresh is still called with the empty string.
            String str = stringExtra == null ? "" : stringExtra;
            ConfigCache configCache = ConfigCache.instance;
            if (!TextUtils.isEmpty(str)) {
                ConfigCache.pendingKeys.remove(str);
                // notifyRemoved fires only when an entry existed, so removing the same name again
                // sends no second notice.
                if (ConfigCache.entries.get(str) != null) {
                    ConfigCache.entries.remove(str);
                    ConfigCache.notifyRemoved(str);
                }
            }
            ServiceController.refresh(str);
        }
    }
}
