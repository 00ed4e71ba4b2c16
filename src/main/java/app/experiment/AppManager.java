/*
 * Holds one process-wide AppManager, created lazily by InstanceHolder through double-checked
 * locking on LOCK. The instance owns a task map keyed by string and a fixed pool of worker threads
 * fed from a priority queue.
 */
package app.experiment;

import java.util.HashMap;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppManager {
  public static AppManager instance;
  public static final AppManager getInstance() {
    return instance;
  }

  public static final void setInstance(final AppManager param) {
    instance = param;
  }

  public static final InstanceHolder INSTANCE_HOLDER = new InstanceHolder();

  public static final Object getLOCK() {
    return LOCK;
  }

  public static final class InstanceHolder {
    public static AppManager getInstance() {
      if (AppManager.getInstance() == null) {
        synchronized (AppManager.getLOCK()) {
          if (AppManager.getInstance() == null) {
            AppManager.setInstance(new AppManager());
          }
        }
      }

      AppManager it = AppManager.getInstance();
      // The field is read again after the locked section, so this throws only if setInstance put
      // null back in the meantime.
      if (it == null) {
        throw new NullPointerException();
      }

      return it;
    }
  }

  public static final Object LOCK = new Object();
  public static final Object INIT_LOCK = new Object();
  public final HashMap<String, TaskEntry> taskMap = new HashMap<>();
  /**
   * Core and maximum size are both 4, so the pool never grows past four threads.
   * PriorityBlockingQueue orders queued work by natural ordering, so queued tasks must be
   * Comparable.
   */
  public final ThreadPoolExecutor executor =
      new ThreadPoolExecutor(4, 4, 1L, TimeUnit.SECONDS, new PriorityBlockingQueue());
}
