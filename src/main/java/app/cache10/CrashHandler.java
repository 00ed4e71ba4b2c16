/*
 * Installs a process-wide uncaught-exception handler that runs the configured hooks, decides
 * whether to kill the process, and hands crash reports to an upload activity or a recovery
 * service. install or initialize builds the single instance on the main thread, and start saves
 * the previous default handler, installs this one and schedules version checks, the sender and
 * cleanup. On a crash, uncaughtException calls handleUncaught, which uses the time since the last
 * crash to choose between killing at once, forwarding to the saved handler, or reporting and
 * killing after a delay. Non-fatal throwables take handleThrowable, either synchronously or on a
 * background task.
 */
package app.cache10;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import bolts.Task;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import crash.config.ReportConfig;
import crash.handler.Handlers;
import app.crash.ui.ResourceInfo;
import app.util.Utils;
import app.util.Utils.ReportKind;
import lib.crash.hooks.CrashHandler.Outcome;
import lib.crash.hooks.ReportOptions;
import app.camera.home.StringDecryptor;
import tasks.TaskContinuation;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * Caps how many consecutive quick crashes still send a stats bundle in recordStats.
	 */
	private static final int MAX_RESCUE_TRIES = 10;
	/**
	 * Crashes within this many milliseconds of the previous one are treated as a possible ANR or
	 * crash loop.
	 */
	private static final long SLOW_CRASH_MS = 10 * 1000;
	@VisibleForTesting
	public static CrashHandler instance;
	public static boolean initialized;
	public static boolean shouldSendReport;
	/**
	 * Both stay at -1 until start records the wall-clock and uptime seconds.
	 */
	public static long wallTimeSeconds = -1;
	public static long uptimeSeconds = -1;
	public final Context context;
	public ReportConfig config;
	public List<lib.crash.hooks.CrashHandler> handlers;
	@VisibleForTesting
	public int crashCount = 0;
	/**
	 * The handler that was the process default before start replaced it; quick repeat crashes are
	 * forwarded to it.
	 */
	public Thread.UncaughtExceptionHandler defaultHandler;
	public ActivityUtils watchdog;

	public CrashHandler(Context applicationContext, ReportConfig crashReportConfig) {
		this.context = applicationContext;
		config = crashReportConfig;
		handlers = config.getHandlers();
	}

	/**
	 * Registers the crash reporter unless running in the crash report process.
	 *
	 * @param config the crash report config
	 */
	public static void install(ReportConfig config) {
		// Skipping the crash process keeps the reporter from hooking the process that shows or
		// sends reports.
		if (isCrashProcess(config.getProcessName())) { return; }
		initialize(config);
	}

	/**
	 * Reports a non-fatal throwable through the installed handler.
	 *
	 * @param throwable any {@link Throwable}
	 */
	public static void reportThrowable(Throwable throwable) {
		// Needs initialize to have run first, since instance is null until then and this call
		// would throw.
		instance.handleThrowable(throwable);
	}

	/**
	 * Checks whether the given process name, or the current one when null,
	 * is the crash report process.
	 *
	 * @return whether in a crash process
	 */
	public static boolean isCrashProcess(@Nullable String currentProcessName) {
		if (currentProcessName == null) {
			// A null name means the current process, looked up through Utils; an empty result
			// counts as not the crash process.
			currentProcessName = Utils.defaultString();
		}
		if (!TextUtils.isEmpty(currentProcessName)) { return StringDecryptor.decrypt("").equals(currentProcessName); }
		return false;
	}

	public static void sendReport(CrashHandler handler, PackedCache report, ReportKind kind) {
		handler.report(report, kind);
	}

	public static ResourceInfo buildInfo(ReportKind kind, PackedCache report, ReportConfig config) {
		ResourceInfo info = new ResourceInfo();
		info.context = config.getContext();
		info.settings = config.getSettings();
		info.name = Utils.buildReportName(config.getAppPackageName(), kind);
		info.version = config.getVersionName();
		info.versionCode = String.valueOf(config.getVersionCode());
		info.directory = ReportOptions.getDirectory(config);
		info.enabled = ReportOptions.isEnabledFor(config);
		info.report = report;
		return info;
	}

	public static Context getContext(CrashHandler handler) {
		return handler.context;
	}

	public static void initialize(ReportConfig config) {
		// Only the main thread may initialize, and the flag makes later calls no-ops, so at most
		// one instance is built per process.
		if (Looper.getMainLooper().getThread() != Thread.currentThread()) { return; }
		if (initialized) { return; }
		initialized = true;
		instance = new CrashHandler(config.getApplication(), config);
		instance.start();
	}

	public static ReportConfig getConfig(CrashHandler handler) {
		return handler.config;
	}

	public static void wrapDefaultHandler() {
		Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// With no existing default handler there is nothing to wrap, so it only logs.
		if (defaultHandler == null) {
			Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			return;
		}
		final String name = defaultHandler.getClass().getName();
		CrashHandler cacherHandler = instance;
		if (cacherHandler == null || cacherHandler.config == null) {
			Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
			// Outside the crash process a missing instance or config means wrapDefaultHandler ran
			// before initialize, and that is treated as an assertion failure.
			if (!isCrashProcess(null)) {
				throw new AssertionError(StringDecryptor.decrypt(""));
			}
			return;
		}
		if (name.contains(StringDecryptor.decrypt(""))) {
			Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name);
		} else {
			Log.w(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + name);
		}
		ReportConfig config = cacherHandler.config;
		// The wrapped handler replaces the current default, so whatever was installed before still
		// sits inside the new chain.
		Thread.UncaughtExceptionHandler newHandler = Handlers.wrap(defaultHandler, config);
		Thread.setDefaultUncaughtExceptionHandler(newHandler);
	}

	public static ActivityUtils getWatchdog(CrashHandler handler) {
		return handler.watchdog;
	}

	public static void attachReport(Intent intent, Utils.ReportKind kind, PackedCache report, ReportConfig config) {
		ResourceInfo info = buildInfo(kind, report, config);
		intent.putExtra(StringDecryptor.decrypt(""), info);
		// The intent, with its new extra, is written into a freshly obtained Parcel and its data
		// size is read.
		Parcel p = Parcel.obtain();
		intent.writeToParcel(p, 0);
		@SuppressWarnings("unused")
		int dataSize = p.dataSize();
	}

	public static void startSender(CrashHandler handler) {
		handler.invokeSender();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable exception) {
		// The thread id is logged when a thread is given, and the exception is attached in both
		// branches.
		Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		if (thread != null) {
			Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + thread.getId(), exception);
		} else {
			Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), exception);
		}
		// KILL stays the outcome if handleUncaught throws, so a failure inside the decision logic
		// still ends the process.
		Outcome o = Outcome.KILL;
		try {
			o = handleUncaught(thread, exception);
		} catch (Throwable t) {
			// The failure is only reported as a bundle when crash reporting is enabled, and any
			// error while sending it is swallowed.
			if (config.isCrashReportEnabled()) {
				try {
					Bundle bundle = new Bundle();
					bundle.putString(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
					bundle.putString(StringDecryptor.decrypt(""), Utils.defaultString());
					bundle.putString(StringDecryptor.decrypt(""), t.getClass().getName());
					CopyDialog.send(67247477, bundle);
				} catch (Throwable ignored) {
				}
			}
		}
		Log.e(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		switch (o) {
			// The three-second pause gives the report intent time to start before this case falls
			// through into KILL.
			case KILL_AFTER_DELAY: {
				try {
					Thread.sleep(3000);
				} catch (Throwable ignored) {
				}
				//$FALL-THROUGH$
			}
			case KILL:
				android.os.Process.killProcess(android.os.Process.myPid());
				break;
			// PASS leaves the process running, because the exception was either forwarded or left
			// to another handler.
			default:
				break;
		}
	}

	public final void report(PackedCache report, ReportKind kind) {
		// Background reports always go to the recovery service, even with upload enabled.
		if (config.isUploadEnabled() && kind != ReportKind.BACKGROUND) {
			Intent intent = new Intent(context, CrashUploadActivity.class);
			// NEW_TASK is needed because context is the application context, not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			attachReport(intent, kind, report, config);
			try {
				context.startActivity(intent);
				// The watchdog is cancelled only when startActivity returned without throwing.
				watchdog.cancel();
			} catch (Throwable ignored) {
			}
			return;
		}
		Intent intent = new Intent(context, CrashRecoveryService.class);
		attachReport(intent, kind, report, config);
		try {
			context.startService(intent);
			watchdog.cancel();
		} catch (Throwable ignored) {
		}
	}

	public final void writeFiles(PackedCache report) {
		try {
			String name = report.getErrorClass().getName();
			// Each error class gets its own subdirectory, so reports of the same class share a
			// folder.
			File directory = new File(AdManager.getDir(context, true), name);
			if (!directory.exists() && !directory.mkdir()) { return; }
			try {
				// Reading the first file is optional; a null result or a failure skips it without
				// stopping the second write.
				byte[] bytes = report.getStore().read(StringDecryptor.decrypt(""));
				if (bytes != null) {
					Utils.writeBytes(bytes, new File(directory, StringDecryptor.decrypt("")));
				}
			} catch (Throwable ignored) {
			}
			// If the store is not an EntryStore the cast throws, and the outer catch drops the
			// whole write.
			byte[] ser = ((PackedCache.EntryStore) report.getStore()).toBytes();
			Utils.writeBytes(ser, new File(directory, StringDecryptor.decrypt("")));
		} catch (Throwable ignored) {
		}
	}

	@VisibleForTesting
	public PackedCache createReport(Thread thread, Throwable exc) {
		PackedCache report = AdRegistry.create(context, exc);
		// Each hook may add to the report; an exception in one hook is swallowed so the rest still
		// run.
		for (lib.crash.hooks.CrashHandler h : handlers) {
			try {
				h.onReport(report, thread, exc);
			} catch (Throwable ignored) {
			}
		}
		return report;
	}

	@VisibleForTesting
	public void recordStats(long diff, boolean possibleAnr) {
		String version = Utils.defaultString();
		String fullVersion = StringDecryptor.decrypt("") + version; //$NON-NLS-1$
		int count = CrashPrefs.getCount(context, fullVersion, 0);
		// A quick crash adds one to the per-version count and any slower crash resets it to 0, so
		// the count tracks consecutive quick crashes.
		if (possibleAnr) {
			count += 1;
		} else {
			count = 0;
		}
		CrashPrefs.setCount(context, fullVersion, count);
		// Stats go out only while the count is at most 10, so a long crash loop stops sending
		// after the tenth quick crash.
		if (count <= MAX_RESCUE_TRIES) {
			try {
				Bundle bundle = new Bundle();
				bundle.putString(StringDecryptor.decrypt(""), version);
				bundle.putLong(StringDecryptor.decrypt(""), diff);
				CopyDialog.send(67301749, bundle);
			} catch (Throwable ignored) {
			}
		}
	}

	@VisibleForTesting
	public Outcome handleUncaught(Thread thread, Throwable exc) {
		// Record the time since the previous crash
		long now = System.currentTimeMillis();
		// A stored value of 0 on the first crash makes diff the full current time, so possibleAnr
		// is false.
		long last = CrashPrefs.getLong(context, StringDecryptor.decrypt(""), 0);
		CrashPrefs.setLong(context, now);
		long diff = now - last;
		// For example, a last crash at 1,000 ms and now at 8,000 ms give diff 7,000, which is
		// within 10,000, so the crash is treated as possible ANR.
		boolean possibleAnr = diff <= SLOW_CRASH_MS;
		recordStats(diff, possibleAnr);
		Outcome first = runHandlers(thread, exc);
		// A PASS from any hook returns before crashCount grows, so passed crashes do not count.
		if (first == Outcome.PASS) { return Outcome.PASS; }
		this.crashCount += 1;
		Outcome outcome;
		if (exc == null || possibleAnr) {
			// The first quick or null-exception crash kills at once; later ones forward to the
			// saved handler and return PASS.
			if (this.crashCount == 1) {
				outcome = Outcome.KILL;
			} else {
				outcome = Outcome.PASS;
				if (this.defaultHandler != null) {
					// never hand the crash back to a handler of this class,
					// which would loop
					if (!(this.defaultHandler instanceof CrashHandler)) {
						this.defaultHandler.uncaughtException(thread, exc);
					}
				}
			}
		} else {
			// Order matters: the report is sent first, then written to disk, then hooks are
			// notified, before the delayed kill.
			PackedCache report = createReport(thread, exc);
			report(report, ReportKind.CRASH);
			writeFiles(report);
			notifyDone();
			outcome = Outcome.KILL_AFTER_DELAY;
		}
		return outcome;
	}

	public final Outcome runHandlers(Thread thread, Throwable exc) {
		boolean error = false;
		boolean anyReportsWerePassOnly = false;
		for (lib.crash.hooks.CrashHandler h : handlers) {
			// A hook that throws is counted as KILL_AFTER_DELAY, which neither forces a kill nor
			// passes the crash on.
			Outcome outcome = Outcome.KILL_AFTER_DELAY;
			try {
				outcome = h.handle(thread, exc);
			} catch (Throwable ignored) {
			}
			switch (outcome) {
				case KILL:
					error = true;
					break;
				case PASS:
					anyReportsWerePassOnly = true;
			}
		}
		// Any single KILL ends the process here, after every hook has run, and takes precedence
		// over PASS results.
		if (error) {
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// With no KILL, a single PASS is enough to pass the whole crash on.
		if (anyReportsWerePassOnly) { return Outcome.PASS; }
		return Outcome.KILL_AFTER_DELAY;
	}

	public final void handleThrowable(final Throwable t) {
		String name = t.getClass().getName();
		// Names with the matching prefix are reported synchronously on the calling thread as
		// RECOVERY reports.
		if (name.startsWith(StringDecryptor.decrypt(""))) {
			PackedCache report = createReport(Thread.currentThread(), t);
			CrashHandler.sendReport(this, report, Utils.ReportKind.RECOVERY);
		} else {
			// Everything else is reported only when enabled in prefs, on a background task with no
			// thread, as BACKGROUND, which routes it to the recovery service.
			if (CrashPrefs.isEnabled(context)) {
				Task.callInBackground(new Callable<Void>() {
					public Void call() throws Exception {
						PackedCache report = createReport(null, t);
						sendReport(CrashHandler.this, report, ReportKind.BACKGROUND);
						// The watchdog runs for 20 seconds after the background report is handed
						// off.
						getWatchdog(CrashHandler.this).start(20 * 1000);
						return null;
					}
				});
			}
		}
	}

	public final void start() {
		wallTimeSeconds = System.currentTimeMillis() / 1000;
		uptimeSeconds = SystemClock.uptimeMillis() / 1000;
		// The previous default must be read before setDefaultUncaughtExceptionHandler, or
		// defaultHandler would point back at this handler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.UncaughtExceptionHandler startingHandler;
		if (config.shouldWrapHandler()) {
			startingHandler = Handlers.wrap(this, config.isSilent());
		} else {
			startingHandler = this;
		}
		Thread.setDefaultUncaughtExceptionHandler(startingHandler);
		watchdog = new ActivityUtils(context, config);
		Handler handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				int versionCode = getConfig(CrashHandler.this).getVersionCode();
				// The version check, sender start and cleanup run on the main looper after start
				// returns, not inside initialize.
				shouldSendReport = CrashPrefs.isNewVersion(getContext(CrashHandler.this), getConfig(CrashHandler.this).getVersionName(), versionCode);
				if (!shouldSendReport) {
					// When the version is not new, the watchdog gets 5 seconds; when it is, only
					// the last-run time is stored.
					getWatchdog(CrashHandler.this).start(5 * 1000);
				} else {
					CrashPrefs.setLastRun(getContext(CrashHandler.this), System.currentTimeMillis());
				}
				Task.callInBackground(new Callable<Void>() {
					public Void call() throws Exception {
						// The sender starts on a background task because invokeSender uses
						// reflection and may be slow.
						startSender(instance);
						return null;
					}
				});
				// Cleanup runs 30 seconds later, and upload runs then only if this launch was a
				// new version; errors in either are swallowed.
				Task.delay(TimeUnit.SECONDS.toMillis(30)).continueWith(new TaskContinuation() {
					public Void runCleanup(Task<Void> task) throws Exception {
						try {
							AdManager.cleanUp(getContext(CrashHandler.this));
							if (shouldSendReport) {
								AdManager.upload(getContext(CrashHandler.this));
							}
						} catch (Throwable ignored) {
						}
						return null;
					}

					@Override
					public Object then(Task task) throws Exception {
						return runCleanup(task);
					}
				});
			}
		});
	}

	public final void notifyDone() {
		// Each hook is told the report is done; one failing hook does not stop the others.
		for (lib.crash.hooks.CrashHandler h : handlers) {
			try {
				h.notifyDone();
			} catch (Throwable ignored) {
			}
		}
	}

	public final void invokeSender() {
		// Starts the report sender by reflection when it is present
		try {
			Class<?> clz = Class.forName(StringDecryptor.decrypt("")); //$NON-NLS-1$
			Method m = clz.getDeclaredMethod(StringDecryptor.decrypt(""), Context.class, String.class, String.class); //$NON-NLS-1$
			// The method is looked up with Context and two String parameters and invoked with the
			// class object as receiver; a missing class is ignored silently, and other errors go
			// to logError.
			m.invoke(clz, context, AdManager.getFile(context).getAbsolutePath(),
					Utils.defaultString());
		} catch (ClassNotFoundException cnfe) {
		} catch (Throwable e) {
			logError(e);
		}
	}

	public static void logError(Throwable e) {
	}
}
