// Stand-in: the stats SDK's background worker.
package storage.worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class WorkerPool {

    public static final ExecutorService POOL = Executors.newSingleThreadExecutor();
}
