/*
 * Keeps an in-memory set of experiment entries and moves each one through begin and finish by
 * sending package-local broadcasts that its own receiver handles. syncExperiments merges a fresh
 * list into the set, persists it through CacheManager and sends a reload broadcast when anything
 * changed. beginExperiments and finishExperiment announce transitions that ExperimentReceiver then
 * applies to the stored entries. Readers copy the set under its lock and work on the copy, but the
 * copied entries are the same objects, so flag changes made on them reach the stored set without
 * the lock. register must run first so that broadcasts are received and persisted entries are
 * loaded.
 */
package app.experiment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import app.cache8.AppContext
import app.compat.EventHub
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object ConfigRegistrarTwo {
    /**
     * Every access copies or replaces this set inside synchronized on it. Membership depends on
     * CacheEntry2 equality, which also decides what syncExperiments treats as the same entry.
     */
    private val experiments = HashSet<CacheEntry2>()

    /**
     * True when any entry lists value among its keys and reports isRunning, whatever its active
     * flag.
     */
    fun isActiveFor(value: String): Boolean {
        val queue = HashSet<CacheEntry2>()
        synchronized(experiments) { queue.addAll(experiments) }
        return queue.firstOrNull { it.keys.contains(value) && it.isRunning() } != null
    }

    /**
     * Serves as the EventHub name supplier. It first finishes every entry that is active and still
     * running. It then serializes the entries left active and not running as a JSON array of fid,
     * lid and vid objects, or returns null if there are none. Entries finished in the first pass
     * have active cleared, so they drop out of the later filter.
     */
    fun activeJson(): String? {
        val entries = HashSet<CacheEntry2>()
        synchronized(experiments) { entries.addAll(experiments) }

        val temp = ArrayList<CacheEntry2>()
        for (cacheEntry in entries)
            if (cacheEntry.active && cacheEntry.isRunning())
                temp.add(cacheEntry)

        for (cacheEntry in temp)
            finishExperiment(cacheEntry)

        val filtered = entries.filter { it.active && !it.isRunning() }
        if (filtered.isEmpty()) return null
        val array = JSONArray()
        for (item in filtered) {
            array.put(JSONObject().apply {
                put("fid", item.fid)
                put("lid", item.lid)
                put("vid", item.vid)
            })
        }

        return array.toString()
    }

    fun syncExperiments(experimentsNew: ArrayList<CacheEntry2>) {
        val clonedOld = HashSet<CacheEntry2>()
        val filteredNew = HashSet<CacheEntry2>()
        synchronized(experiments) {
            clonedOld.addAll(experiments)
            filteredNew.addAll(experiments)
        }
        // A size mismatch alone counts as a change, for example three held entries against four
        // incoming ones, even when no entry differs.
        var needNotify = filteredNew.size != experimentsNew.size
        var hasChange = false
        // Held entries with no equal in the new list; removing them leaves filteredNew holding
        // only entries present in both.
        val diffItems = filteredNew.minus(experimentsNew)
        val activeItems = diffItems.filter { it.active }
        hasChange = filteredNew.removeAll(diffItems) || needNotify
        for (item in filteredNew) {
            // Every remaining item has an equal in experimentsNew, so indexOf never returns -1
            // here. The held object is kept, and only its timestamp and keys are copied from the
            // incoming one.
            val target = experimentsNew.get(experimentsNew.indexOf(item))
            var modified = false
            if (item.timestamp != target.timestamp) {
                item.timestamp = target.timestamp
                modified = true
            }
            if (item.keys != target.keys) {
                item.keys = target.keys
                modified = true
            }
            hasChange = hasChange || modified
        }

        // Leaves only newcomers in the list; of these, only entries with flag 1 start active and
        // log a begin event.
        experimentsNew.removeAll(filteredNew)
        for (cacheEntry in experimentsNew)
            when {
                cacheEntry.flag == 1 -> {
                    cacheEntry.active = true
                    logEvent(cacheEntry.fid, cacheEntry.lid, cacheEntry.vid, "begin")
                }
            }
        // The new entries are always merged, whatever the earlier change state
        hasChange = filteredNew.addAll(experimentsNew) || hasChange
        // The caller's list is overwritten with the merged set, so it reflects what is about to be
        // saved.
        experimentsNew.clear()
        experimentsNew.addAll(filteredNew)
        // When saving reports true, every merged entry is marked pending.
        var pending = CacheManager.saveExperiments(experimentsNew)
        if (pending) {
            for (cacheEntry in experimentsNew)
                cacheEntry.pending = true
        }

        if (hasChange) {
            // Its own receiver routes this action to reloadExperiments.
            val reqAction = Intent("act_exper_data_reload")
            reqAction.setPackage(AppContext.context.packageName)
            try {
                AppContext.context.sendBroadcast(reqAction)
            } catch (ex: Throwable) {
                // Broadcast failures are ignored
            }
            // Entries held before but dropped by the merge are finished only if they are still
            // active. Finishing clears their flags and broadcasts a finish for each one.
            val deletedItems = clonedOld.minus(filteredNew)
            val activeDeletions = deletedItems.filter { it.active }
            for (cacheEntry in activeDeletions)
                finishExperiment(cacheEntry)
        }

        // The set is replaced last, so concurrent readers keep seeing the old set until the merge
        // is complete.
        synchronized(experiments) {
            experiments.clear()
            experiments.addAll(filteredNew)
        }
    }

    /**
     * Picks entries keyed to eventName that are neither active nor running, clears their pending
     * flag and broadcasts a begin for each. Activation happens later, when ExperimentReceiver
     * passes the broadcast to onBegin.
     */
    fun beginExperiments(eventName: String) {
        val entries = HashSet<CacheEntry2>()
        synchronized(experiments) { entries.addAll(experiments) }

        val available = entries.filter {
            !it.active && it.keys.contains(eventName) && !it.isRunning()
        }
        available.forEach { it.pending = false }

        for (item in available) {
            val intent = Intent("action_experiment_begin")
            intent.setPackage(AppContext.context.packageName)
            intent.putExtra("ext_fid", item.fid)
            intent.putExtra("ext_lid", item.lid)
            intent.putExtra("ext_vid", item.vid)
            try {
                AppContext.context.sendBroadcast(intent)
            } catch (ex: Throwable) {
                // Broadcast failures are ignored
            }
        }
    }

    /**
     * Clears both flags directly on the entry, then logs and broadcasts a finish. The receiver
     * then removes the entry's keys from ConfigCache and, when enabled, removes the entry through
     * CacheManager.
     */
    fun finishExperiment(cacheEntry: CacheEntry2) {
        cacheEntry.active = false
        cacheEntry.pending = false
        logEvent(cacheEntry.fid, cacheEntry.lid, cacheEntry.vid, "finish")

        val intent = Intent("action_experiment_finish")
        intent.setPackage(AppContext.context.packageName)
        intent.putExtra("ext_fid", cacheEntry.fid)
        intent.putExtra("ext_lid", cacheEntry.lid)
        intent.putExtra("ext_vid", cacheEntry.vid)
        try {
            AppContext.context.sendBroadcast(intent)
        } catch (ex: Throwable) {
            // Broadcast failures are ignored
        }
    }

    fun register() {
        val receiver = ExperimentReceiver()
        val filter = IntentFilter("action_experiment_begin").apply {
            addAction("act_exper_data_reload")
            addAction("action_experiment_finish")
        }
        // From Android 13 on, the receiver is registered as not exported, so only broadcasts from
        // this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppContext.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            AppContext.context.registerReceiver(receiver, filter)
        }
        EventHub.register(object : EventHub.NameSupplier {
            override fun supply(): String? {
                return activeJson()
            }
        })
        // Loading runs asynchronously and adds to the set rather than replacing it, so the set may
        // be empty or only partly filled until it completes.
        GlobalScope.launch(Dispatchers.Default) {
            val loaded = CacheManager.loadExperiments()
            synchronized(experiments) { experiments.addAll(loaded) }
        }
    }

    class ExperimentReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            when (intent.action) {
                "action_experiment_begin" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")
                    onBegin(fid, lid, vid)
                }

                "act_exper_data_reload" -> {
                    reloadExperiments()
                }

                "action_experiment_finish" -> {
                    val fid = intent.getStringExtra("ext_fid")
                    val lid = intent.getStringExtra("ext_lid")
                    val vid = intent.getStringExtra("ext_vid")

                    val all = HashSet<CacheEntry2>()
                    synchronized(experiments) {
                        all.addAll(experiments)
                    }
                    // The match is on all three ids, and only the first matching entry is cleared.
                    // Persisted removal runs only when AppContext.isEnabled() is true.
                    val finished = all.firstOrNull { it.fid == fid && it.lid == lid && it.vid == vid }
                    finished?.let {
                        it.pending = false
                        it.active = false
                        ConfigCache.remove(it.keys)
                    }
                    if (finished != null && AppContext.isEnabled()) GlobalScope.launch(Dispatchers.Default) {
                        CacheManager.removeEntries(listOf(finished), false)
                        CacheManager.deleteKeys(finished.keys)
                    }
                }

            }
        }
    }

    /**
     * Returns early if any id is missing. Only the first inactive entry matching all three ids is
     * activated.
     */
    private fun onBegin(fid: String?, lid: String?, vid: String?) {
        if (fid == null || lid == null || vid == null)  return
        val all = HashSet<CacheEntry2>()
        synchronized(experiments) { all.addAll(experiments) }

        val current = all.firstOrNull { !it.active && it.fid == fid && it.lid == lid && it.vid == vid }
        current?.let {
            it.pending = false
            it.active = true
        }
        if (AppContext.isEnabled()) {
            // The list holds the active, non-pending entries, including one just activated, and is
            // fixed before the coroutine starts. These entries are marked pending only if
            // removeEntries reports true.
            val pending = all.filter { it.active && !it.pending }
            GlobalScope.launch(Dispatchers.Default) {
                if (CacheManager.removeEntries(pending, true)) {
                    pending.forEach { it.pending = true }
                }
            }
            logEvent(fid, lid, vid, "begin")
        }
    }

    private fun logEvent(fid: String, lid: String, vid: String, action: String) {
        val bundle = Bundle()
        bundle.putString("action_s", action)
        bundle.putString("fid_s", fid)
        bundle.putString("lid_s", lid)
        bundle.putString("vid_s", vid)
        // Every lifecycle event is sent under the same event id, with the action name and the
        // three ids in the bundle.
        AppContext.sendEvent(EventLogger.getTag(), 84017269, bundle)
    }

    private fun reloadExperiments() {
        // Returns without reloading when AppContext.isEnabled() is true. Otherwise the set is
        // cleared and refilled from CacheManager while the lock is held, so readers never see it
        // half loaded.
        if (AppContext.isEnabled()) return
        GlobalScope.launch(Dispatchers.Default) {
            synchronized(experiments) {
                experiments.clear()
                experiments.addAll(CacheManager.loadExperiments())
            }
        }
    }
}
