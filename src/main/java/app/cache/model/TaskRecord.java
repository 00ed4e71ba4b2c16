package app.cache.model;

import android.content.Context;

import app.cache.manager.CacheManager;

/**
 * The signed-in account: who it is (id, name, avatar, number), its session and the header that
 * signs requests.
 */
public class TaskRecord {
    public String userId;
    public String nickname;
    public String avatar;
    public String supaNo;
    public String channel;
    public String token;
    public String sessionToken;
    public String authHeader;

    /** Stores this record as the signed-in account; notify is kept for the callers' signature. */
    public void dismissProgress(Context context, boolean notify) {
        CacheManager.save(context, this);
    }

    public void complete(Context context, boolean notify) {
        dismissProgress(context, notify);
    }

    public void updateSession(Context context, boolean notify) {
        dismissProgress(context, notify);
    }
}
