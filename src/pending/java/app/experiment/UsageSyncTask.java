/*
 * Parses a record table from a response buffer and saves its token and timing settings. It then
 * walks each module and its entries, logging events and sorting entries into delete, update and
 * insert lists for modules whose stored version is missing or differs. After logging stats it
 * saves the modules and applies deletes, then inserts, then updates. It returns false only when
 * the root status is nonzero.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import app.cache.base.ServiceController;
import app.cache.base.holder.ActivityHolderProvider;
import app.client.network.RequestHandler;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

@SuppressLint("LongLogTag")
public final class UsageSyncTask extends BaseSyncTask {

    public UsageSyncTask(Context context, ActivityHolderProvider holderProvider) {
        super(context, holderProvider);
    }

    @Override
    public final Object parse(ByteBuffer b) {

        long time;
        short timeout;
        int adc;

        StringBuilder sbStats = new StringBuilder();

        RecordTable2 rt2 = RecordTable2.getRoot(b);
        rt2.prepare();
        // With a nonzero status, nothing is saved or logged before the method returns.
        if ((rt2.getStatus() != 0)) return false;
        timeout = rt2.getTimeout();
        adc = rt2.getAdc();
        int count = rt2.getItemsLength();
        time = rt2.getTime();
        String token = rt2.getToken();
        Bundle statsBundle = new Bundle();
        statsBundle.putString("t", token);
        // The timeout is converted from minutes to milliseconds as a long, so a timeout of 5 is
        // stored as 300000.
        statsBundle.putLong("asit", timeout * 60L * 1000L);
        statsBundle.putInt("adc", adc);
        PreferenceStore.save(getContext(), statsBundle);

        int totalRecords = 0;

        ArrayList<ModuleCacheEntry> recordGroups = new ArrayList<>();
        ArrayList<CacheRecord> deleteLogs = new ArrayList<>();
        ArrayList<CacheRecord> insertLogs = new ArrayList<>();
        HashSet<String> moduleNames = new HashSet<>();
        HashMap<String, ArrayList<CacheRecord.ParcelPair>> updateLogs = new HashMap<>();

        final long now = System.currentTimeMillis();
        RequestHandler rh = getRequestHandler();
        // versions stays null when the request handler is not a HeaderUtils, and then every module
        // counts as changed.
        HeaderUtils hu = rh instanceof HeaderUtils ? (HeaderUtils) rh : null;
        HashMap<String, Integer> versions = hu != null ? hu.versions : null;

        for (int i = 0; i < count; i++) {
            ItemTable it = rt2.getItem(i);
            int cl = it.getEntriesLength();

            ModuleCacheEntry mcl = new ModuleCacheEntry(it);
            String name = mcl.name;
            Bundle bundle = new Bundle();
            bundle.putString("action_s", "AUM");
            bundle.putString("name_s", name);
            EventLogger.logEvent(bundle);
            int nc = mcl.version;

            // a module is only applied when its stored version is missing or differs
            Integer cr = versions != null ? versions.get(name) : null;

            // Because nc is an int, cr is unboxed before the comparison. With a stored value of 4
            // and a received version of 5, the module is updated.
            boolean update = (cr == null || cr != nc);

            moduleNames.add(name);
            recordGroups.add(mcl);
            // This builds name=version pairs joined by '|', for example a=3|b=7.
            if (sbStats.length() > 0) sbStats.append('|');
            sbStats.append(name);
            sbStats.append('=');
            sbStats.append(mcl.version);

            // Entries are counted for every module, including unchanged ones.
            totalRecords += cl;

            for (int j = 0; j < cl; j++) {
                ExperimentEntry et = it.getEntry(j);
                CacheRecord r = new CacheRecord(et, name, now);
                if (update) {
                    // Action 0 marks a delete, -1 an update by key and value grouped per module,
                    // and 1 an insert; any other value is ignored.
                    switch (r.action) {
                        case 0:
                            deleteLogs.add(r);
                            break;
                        case -1:

                            ArrayList<CacheRecord.ParcelPair> updateList = updateLogs.get(name);
                            if (updateList == null) {
                                updateList = new ArrayList<>();
                                updateLogs.put(name, updateList);
                            }

                            updateList.add(new CacheRecord.ParcelPair(r.key, r.value));
                            break;
                        case 1:
                            insertLogs.add(r);
                            break;
                    }
                }

                boolean flag;
                // Tracked keys are logged whether or not the module changed.
                if (ServiceController.isTracked(r.key)) {
                    EventLogger.logExperiment(getHolder(), time, mcl, r);
                    flag = true;
                } else {
                    flag = false;
                }

                // The same bundle is reused, so it is cleared to drop the module-level keys before
                // each entry event.
                bundle.clear();
                bundle.putString("action_s", "AMK");
                bundle.putString("name_s", r.key);
                bundle.putString("flag_s", String.valueOf(flag));
                EventLogger.logEvent(bundle);
            }
        }

        // Only the first 100 delete records are saved here, while applyDeletes below receives the
        // whole list.
        ConfigCache.saveRecords(deleteLogs.subList(0, Math.min(100, deleteLogs.size())));
        ItemListConverter.convert(rt2);

        EventLogger.logStats(getHolder(),
                sbStats.toString(),
                moduleNames.size(), totalRecords);

        // Modules are saved before deletes and inserts are applied. Updates come last and get
        // every module name, changed or not, along with the shared timestamp.
        CacheManager.saveModules(recordGroups);
        Bundle modulesBundle = new Bundle();
        modulesBundle.putString("action_s", "AMI");
        EventLogger.logAction(modulesBundle, true);

        CacheManager.applyDeletes(deleteLogs);
        Bundle insertBundle = new Bundle();
        insertBundle.putString("action_s", "AI");
        EventLogger.logAction(insertBundle, true);

        CacheManager.applyInserts(insertLogs);
        ServiceController.applyUpdates(getContext(), moduleNames, now, updateLogs);
        return Boolean.TRUE;
    }
}
