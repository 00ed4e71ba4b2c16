/*
 * A wallpaper source contract: lifecycle calls that each take a Context, a suspending paged fetch
 * that delivers an AdManager result wrapping a list of ActivityAttachListener items, and saving a
 * Bitmap with a completion callback. Holder finds the one registered implementation in
 * ServiceRegistry, and callers reach it through ActivityHolder.INSTANCE.get() instead of creating
 * an implementation themselves.
 */
package app.core.common.feature.wallpaper.source;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.AnyThread;
import androidx.annotation.IntRange;

import java.util.List;
import java.util.concurrent.locks.Lock;

import registry.core.internal.impl.HolderNotFoundException;
import registry.core.internal.impl.ServiceRegistry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityHolder {
    void attach(Context context);

    void detach(Context context);

    void clear(Context context);

    void init(Context context);

    void reset(Context context);

    /**
     * A Kotlin suspend function as seen from Java: it returns either the result or the coroutine
     * suspension marker, and in the second case the result is later delivered through
     * continuation. Pages and page sizes both start at 1.
     */
    Object fetchPage(@IntRange(from = 1) int page, @IntRange(from = 1) int perPage, Continuation<? super AdManager<? extends List<ActivityAttachListener>>> continuation);

    void save(Bitmap bitmap, int i, Function0<Unit> callback);

    public static final Holder INSTANCE = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        // Looks up the registered implementation under the registry lock.
        @AnyThread
        public final ActivityHolder get() {
            Lock lock = ServiceRegistry.INSTANCE.getLock();
            lock.lock();
            try {
                Object object = ServiceRegistry.INSTANCE.getInstances().get(ActivityHolder.class);
                // A registered object of the wrong type is treated like no registration, so that
                // case also ends in HolderNotFoundException.
                if (!(object instanceof ActivityHolder)) {
                    object = null;
                }
                ActivityHolder it = (ActivityHolder) object;
                if (it == null) {
                    String str = ActivityHolder.class.getName();
                    Intrinsics.checkNotNullExpressionValue((Object) str, "T::class.java.name");
                    throw new HolderNotFoundException(str);
                }
                return it;
            } finally {
                // Releasing in finally frees the registry lock even when the lookup throws
                // HolderNotFoundException.
                lock.unlock();
            }
        }
    }
}
