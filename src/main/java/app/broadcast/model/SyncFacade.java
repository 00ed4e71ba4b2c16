/*
 * Provides one static, any-thread entry point for sync mode, pausing, message sinks, event
 * handlers, broadcasts, key lookups and opening files. Three static fields share one Delegate
 * instance. The static methods forward to that Delegate, which passes each call on to
 * ServiceController.Companion, or to FileUtils for files. The facade keeps no state of its own
 * beyond that shared Delegate, so no call order is required.
 */
package app.broadcast.model;

import android.os.SystemClock;

import androidx.annotation.AnyThread;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;

import app.cache.base.ServiceController;
import app.cache8.AppContext;
import app.experiment.FileUtils;
import app.experiment.SyncCore;

public final class SyncFacade {

  public interface MessageSink {

    void onMessage(final String message);

  }

  public interface SyncListener {

    void onSyncStart();

    void onSyncEnd();

  }

  public interface EventHandler {

    void onEvent(final String namespace, final Map<String, String> event);

  }

  /**
   * DELEGATE, INSTANCE and settings refer to this one object, so a call through any of them
   * reaches the same forwarding methods.
   */
  public static final Delegate DELEGATE = new Delegate();
  public static final Delegate INSTANCE = DELEGATE;
  public static final Delegate settings = DELEGATE;

  /**
   * Holds the instance methods. Several of them are aliases that reorder their arguments before
   * calling resolve or open.
   */
  public static final class Delegate {

    @AnyThread
    public void setMode(final boolean manualSync) {
      // Maps the flag to one of two SyncCore constants: true selects MANUAL_SYNC and false selects
      // TRY_TICK.
      ServiceController.Companion.setMode(manualSync ? SyncCore.MANUAL_SYNC : SyncCore.TRY_TICK);
    }

    @AnyThread
    public void pause(final long timeMillis) {
      ServiceController.Companion.pause(timeMillis);
    }

    @AnyThread
    public void subscribe(final MessageSink sink, final String... dataKeys) {
      // A null sink returns without registering anything. The dataKeys varargs are passed on
      // unchanged, and an empty list is allowed.
      if (null == sink) return;
      ServiceController.Companion.addSink(sink, dataKeys);
    }

    @AnyThread
    public void addHandler(final EventHandler handler, final String... eventKeys) {
      // As in subscribe, a null handler is dropped before reaching ServiceController.
      if (null == handler) return;
      SystemClock.elapsedRealtime();
      ServiceController.Companion.addHandler(handler, eventKeys);
    }

    @AnyThread
    public void removeHandler(final RemovableHandler handler) {
      SystemClock.elapsedRealtime();
      ServiceController.Companion.removeHandler(handler);
    }

    @AnyThread
    public void broadcast(final String... event) {
      // Hands a copy of the arguments on, so later changes by the caller don't leak in.
      ServiceController.Companion.send(Arrays.copyOf(event, event.length));
    }

    /**
     * Takes its arguments in the order key, default, moniker. The get, getString and getProp
     * wrappers move their leading file argument into the moniker slot.
     */
    @AnyThread
    public String resolve(final String key, final String defaultValue, final String moniker) {
      SystemClock.elapsedRealtime();
      return ServiceController.Companion.resolve(key, defaultValue, moniker);
    }

    @AnyThread
    public int readInt(final String key, final int defaultValue) {
      SystemClock.elapsedRealtime();
      return ServiceController.Companion.readInt(key, defaultValue);
    }

    @AnyThread
    public long readLong(final String key, final long defaultValue) {
      SystemClock.elapsedRealtime();
      return ServiceController.Companion.readLong(key, defaultValue);
    }

    /**
     * The parameter is a SyncMode despite its name, and it is forwarded unchanged along with the
     * default.
     */
    @AnyThread
    public int countOf(final SyncMode dataKeys, final int defaultValue) {
      return ServiceController.Companion.countOf(dataKeys, defaultValue);
    }

    @AnyThread
    public String lookup(final String key, final String dimension) {
      SystemClock.elapsedRealtime();
      return ServiceController.Companion.lookup(key, dimension);
    }

    @AnyThread
    public int findIndex(final String key, final String dimension, final int fallback) {
      SystemClock.elapsedRealtime();
      return ServiceController.Companion.findIndex(key, dimension, fallback);
    }

    @AnyThread
    public InputStream open(final String fileName) {
      // Opens the named file against the context returned by AppContext.getContext(). openStream
      // below forwards here without changes.
      return FileUtils.open(AppContext.getContext(), fileName);
    }

    @AnyThread
    public InputStream openStream(final String fileName) {
      return open(fileName);
    }

    @AnyThread
    public String get(final String file, final String key, final String defaultValue) {
      // Reorders the arguments, so get("a.prop", "k", "d") becomes resolve("k", "d", "a.prop").
      // getString below does the same.
      return resolve(key, defaultValue, file);
    }

    @AnyThread
    public String getString(final String file, final String key, final String defaultValue) {
      return resolve(key, defaultValue, file);
    }

  }

  /**
   * Each static method from here on forwards to the shared DELEGATE with its arguments unchanged,
   * unless a comment below says otherwise.
   */
  @AnyThread
  public static void subscribe(final MessageSink sink, final String... dataKeys) {
    DELEGATE.subscribe(sink, dataKeys);
  }

  @AnyThread
  public static String resolve(final String key, final String defaultValue, final String moniker) {
    return DELEGATE.resolve(key, defaultValue, moniker);
  }

  @AnyThread
  public static String lookup(final String key, final String dimension) {
    return DELEGATE.lookup(key, dimension);
  }

  @AnyThread
  public static int readInt(final String key, final int defaultValue) {
    return DELEGATE.readInt(key, defaultValue);
  }

  @AnyThread
  public static int countOf(final SyncMode dataKeys, final int defaultValue) {
    return DELEGATE.countOf(dataKeys, defaultValue);
  }

  @AnyThread
  public static long readLong(final String key, final long defaultValue) {
    return DELEGATE.readLong(key, defaultValue);
  }

  @AnyThread
  public static int findIndex(final String key, final String dimension, final int fallbackIfAbsent) {
    return DELEGATE.findIndex(key, dimension, fallbackIfAbsent);
  }

  @AnyThread
  public static InputStream open(final String fileName) {
    return DELEGATE.open(fileName);
  }

  /**
   * Same call as readInt. getLong below likewise matches readLong.
   */
  @AnyThread
  public static int getInt(final String key, final int defaultValue) {
    return DELEGATE.readInt(key, defaultValue);
  }

  @AnyThread
  public static long getLong(final String key, final long defaultValue) {
    return DELEGATE.readLong(key, defaultValue);
  }

  /**
   * Passes null as the moniker. Whatever ServiceController.resolve does with a null moniker
   * decides the result.
   */
  @AnyThread
  public static String getString(final String key, final String defaultValue) {
    return DELEGATE.resolve(key, defaultValue, null);
  }

  /**
   * Same argument reordering as Delegate.get: the file goes last, as the moniker.
   */
  @AnyThread
  public static String getProp(final String file, final String key, final String defaultValue) {
    return DELEGATE.resolve(key, defaultValue, file);
  }

}
