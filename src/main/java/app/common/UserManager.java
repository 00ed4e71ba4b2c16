package app.common;

import android.os.Handler;
import android.os.Looper;

import app.cache.manager.CacheManager;
import app.cache.model.TaskRecord;
import app.cache8.AppContext;
import app.user.UserInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The signed-in user as the app keeps it.
 */
public final class UserManager {
    public static final UserManager INSTANCE = new UserManager();

    // Runs the block on the main thread.
    public final void post(Function0<Unit> block) {
        new Handler(Looper.getMainLooper()).post(block::invoke);
    }

    // Null when nobody is signed in.
    public final UserInfo getUser() {
        TaskRecord record = CacheManager.getTaskRecord(AppContext.getContext());
        return record == null ? null : new UserInfo(record);
    }
}
