/*
 * Parses an update-check response and syncs the local entry cache with it. parse reports failure
 * and returns -1 on a nonzero error code. Otherwise it stores the interval and fdc preferences,
 * replaces the entry list and, when ServiceController is enabled, walks each record. Config
 * records are checked against a properties hash, and records already known are dropped. The
 * remaining records become the new entry list, and its size is returned. When the "vld" preference
 * is set, existing entries missing from the response are removed and their files deleted.
 * startTime gives the elapsed time in both reports.
 */
package app.experiment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import app.broadcast.model.BroadcastHelper;
import app.cache.base.ServiceController;
import app.broadcast.model.base.holder.ActivityHolder;
import app.device2.TextHelper;
import app.net.response.CachedResponseParser;
import client.ByteReader;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

@SuppressLint({"LongLogTag"})
public final class UpdateCheckTask extends CachedResponseParser {

    public final ActivityHolder holder;
    // Elapsed-realtime stamp taken at construction; the reports subtract it from the current
    // elapsed time, and it is passed to every FileEntry.
    public final long startTime;

    public UpdateCheckTask(Context context, ActivityHolder holder) {
        super(context);
        this.holder = holder;
        this.startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void readHeader(ByteReader reader) throws IOException {
        // Consumes and discards one short.
        reader.readShort();
    }

    @Override
    public final Object parse(ByteBuffer buffer) {
        SystemInfo wrap = SystemInfo.wrap(buffer);
        wrap.skipHeader();
        short readShort = wrap.errorCode();
        short readShort2 = wrap.intervalMinutes();
        int readInt = wrap.fdcValue();
        int readInt2 = wrap.entryCount();
        int readInt3 = wrap.recordCount();
        long readLong = wrap.readLong();
        // Error path: reports zero entries with the error code and elapsed time, and the caller
        // gets -1 instead of a count.
        if (readShort != 0) {
            BroadcastHelper.report(getContext(), holder, 0, true, readShort, SystemClock.elapsedRealtime() - startTime);
            return -1;
        }
        Bundle bundle = new Bundle();
        // The interval arrives in minutes and is stored in milliseconds, e.g. 15 becomes 15 * 60 *
        // 1000 = 900000.
        bundle.putLong("fsit", ((long) readShort2) * 60 * 1000);
        bundle.putInt("fdc", readInt);
        PreferenceStore.instance.store(getContext(), bundle);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < readInt2; i++) {
            arrayList.add(new CacheEntryRow(wrap.getEntry(i)));
        }
        CacheManager.instance.setEntries(arrayList);
        // Manual update checks skip this success report.
        if (holder.type != SyncCore.MANUAL_CHECK_APP_UPDATE) {
            BroadcastHelper.report(getContext(), holder, arrayList.size(), true, readShort, SystemClock.elapsedRealtime() - startTime);
        }
        // With the service disabled, no records are read and the result is 0.
        if (ServiceController.instance.isEnabled()) {
            boolean z = PreferenceStore.instance.getBoolean(getContext(), "vld");
            // When "vld" is set, this list starts as a copy of the current entries and serves as
            // the stale list: every matching record removes its entry, and whatever remains after
            // the loop is deleted.
            ArrayList arrayList2 = new ArrayList();
            if (z) {
                List entries = CacheManager.instance.getEntries();
                if (entries != null) {
                    arrayList2.addAll(entries);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            ArrayList arrayList4 = new ArrayList();
            for (int i2 = 0; i2 < readInt3; i2++) {
                CacheRecord2 record = wrap.getRecord(i2);
                record.parse();
                FileEntry fileEntry = new FileEntry(record, startTime);
                // Names whose canonical path falls outside the cache directory are ignored
                // entirely.
                if (!isInCacheDir(fileEntry.name)) {
                    continue;
                }
                int count = record.getCount();
                boolean isConfig = record.getType() == 1;
                if (isConfig) {
                    Properties properties = new Properties();
                    for (int i3 = 0; i3 < count; i3++) {
                        EventTable property = record.getProperty(i3);
                        properties.put(property.getKey(), property.getValue());
                    }
                    // The record's checksum must equal the hash of the rebuilt properties; only
                    // then is the entry added and an IoUtils task built from the properties run on
                    // the app executor.
                    if (TextUtils.equals(fileEntry.checksum, HashUtils.compute(properties))) {
                        IoUtils ioUtils = new IoUtils(new TempConfig(fileEntry, properties));
                        CacheManager.instance.addEntry(fileEntry);
                        AppManager.Companion.getInstance().executor.execute(ioUtils);
                        if (z) {
                            Iterator it = arrayList2.iterator();
                            Object obj = null;
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                Object next = it.next();
                                // Config entries are matched by name alone, unlike the name-and-id
                                // match further down.
                                if (Intrinsics.areEqual(((FileEntry) next).name, fileEntry.name)) {
                                    obj = next;
                                    break;
                                }
                            }
                            FileEntry fileEntry2 = (FileEntry) obj;
                            if (fileEntry2 != null) {
                                // already known: keep it off the stale list and skip the rest
                                arrayList2.remove(fileEntry2);
                                continue;
                            }
                        }
                    } else {
                        // A checksum mismatch marks the entry with state 128 but still lets it
                        // continue to the checks below.
                        fileEntry.state = 128;
                        CacheManager.instance.addEntry(fileEntry);
                    }
                }
                if (z) {
                    File file = new File(FileUtils.instance.getDir(getContext()), fileEntry.name);
                    if (file.exists()) {
                        // the comparison result is not used
                        Intrinsics.areEqual(TextHelper.readText(file), fileEntry.id);
                    }
                    Iterator it2 = arrayList2.iterator();
                    Object obj2 = null;
                    while (true) {
                        if (it2.hasNext()) {
                            Object next2 = it2.next();
                            FileEntry fileEntry3 = (FileEntry) next2;
                            // Both name and id must match for an existing entry to count as
                            // unchanged.
                            if (Intrinsics.areEqual(fileEntry3.name, fileEntry.name) && Intrinsics.areEqual(fileEntry3.id, fileEntry.id)) {
                                obj2 = next2;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    FileEntry fileEntry4 = (FileEntry) obj2;
                    if (fileEntry4 != null) {
                        // already known: keep it off the stale list and skip the rest
                        arrayList2.remove(fileEntry4);
                        continue;
                    }
                }
                // Only records not matched against the stale list reach here, and they make up the
                // returned count.
                arrayList3.add(fileEntry);
                if (ServiceController.instance.isDownloaded(fileEntry.name)) {
                    EventLogger eventLogger = EventLogger.instance;
                    ActivityHolder activityHolder = holder;
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("action_s", "FU");
                    bundle2.putString("source_s", EventLogger.instance.sourceOf(activityHolder));
                    bundle2.putString("name_s", fileEntry.name);
                    bundle2.putString("id_s", fileEntry.id);
                    bundle2.putLong("publish_time_l", fileEntry.publishTime);
                    // Receive cost is the response's long value minus the publish time, e.g. 5000
                    // - 3000 = 2000; a publish time of 0 yields 0 instead.
                    bundle2.putLong("receive_time_cost_l", fileEntry.publishTime == 0 ? 0 : readLong - fileEntry.publishTime);
                    eventLogger.log(bundle2, true);
                }
                // Entries with bit 1 set in flags, other than config records, are handed to
                // FileCacheManager.cleanup after the loop.
                boolean z2 = (fileEntry.flags & 1) == 1;
                if (z2 && !isConfig) {
                    arrayList4.add(fileEntry);
                }
            }
            if (z) {
                // The flag is cleared after one sweep, so later parses skip the stale check until
                // it is set again.
                PreferenceStore.instance.putBoolean(getContext(), "vld", false);
                if (!arrayList2.isEmpty()) {
                    CacheManager.instance.removeEntries(arrayList2);
                    ArrayList arrayList5 = new ArrayList();
                    for (Object stale : arrayList2) {
                        // Deletion is again limited to names inside the cache directory.
                        if (isInCacheDir(((FileEntry) stale).name)) {
                            arrayList5.add(stale);
                        }
                    }
                    FileUtils.instance.deleteAll(getContext(), arrayList5);
                }
            }
            // The returned size counts only new or changed entries, not the whole response.
            CacheManager.instance.replaceEntries(arrayList3);
            FileCacheManager.instance.cleanup(arrayList4, true);
            return arrayList3.size();
        }
        return 0;
    }

    // Resolves the base directory and the name to canonical paths and requires the target to lie
    // strictly under the base. For example, "../x" resolves beside the directory and "." resolves
    // to the directory itself, so both fail the separator-suffixed prefix test. Null names and IO
    // errors give false.
    private boolean isInCacheDir(String name) {
        if (name == null) {
            return false;
        }
        try {
            String basePath = new File(FileUtils.instance.getDir(getContext()), ".").getCanonicalPath();
            String targetPath = new File(FileUtils.instance.getDir(getContext()), name).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
