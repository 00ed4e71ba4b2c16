package app.experiment;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * One experiment of the cloud config (a row of table "exp"): its ids, the config keys it covers, its end
 * time (et) and whether it is recorded as begun (wo). flag 1 from the server starts it active.
 * Entries are equal when fid, lid and vid are.
 */
public final class CacheEntry2 {
    public final String fid;
    public final String lid;
    public final String vid;
    public Set<String> keys;
    public long timestamp;
    public int flag;
    public boolean active;
    public boolean pending;

    // begun: recorded in the store as begun (wo), so it is active and already persisted.
    public CacheEntry2(String fid, String lid, String vid, Collection<String> keys, long timestamp, boolean begun) {
        this.fid = fid;
        this.lid = lid;
        this.vid = vid;
        this.keys = new LinkedHashSet<>(keys);
        this.timestamp = timestamp;
        this.active = begun;
        this.pending = begun;
    }

    // Before its end time.
    public boolean isRunning() {
        return System.currentTimeMillis() < timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CacheEntry2)) {
            return false;
        }
        CacheEntry2 e = (CacheEntry2) o;
        return Objects.equals(fid, e.fid) && Objects.equals(lid, e.lid) && Objects.equals(vid, e.vid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(fid, lid, vid);
    }
}
