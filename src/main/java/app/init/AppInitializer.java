/*
 * Runs the app's startup steps as separate public methods, each usually reached through a one-line
 * wrapper lower down. attach prepares a per-process WebView data directory and sets the deep-link
 * router, init sets up preferences, setCallback gives the device-id helper a tracker and fixed id
 * values, setListener configures the ad registry and registers the ad adapters, initCore starts a
 * support library and lifecycle tracking, and startAll starts the SDK initializer. The class keeps
 * no fields, so the caller decides the order of these steps.
 */
package app.init;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.List;

import app.core.base.StringTable;
import app.main.module.download.bridge.AdHolder;
import app.download.bridge.EventTracker;
import app.main.module.download.bridge.AppInfoProvider;
import app.AppContextHolder;
import app.core2.SdkInitializer;
import app.core.util.navigation.DeepLinkNavigation;
import app.ads.callback.plugin.AdHandlerRegistry;
import app.cache8.AppContext;
import app.core.cache.mode.ThreadMode2;
import app.experiment.AppLifecycleTracker;
import app.image3.SdkConfigHelper;
import config.provider.ConfigLoader;

import kotlin.jvm.internal.Intrinsics;
import lib.ads.api.AdConfigProvider;
import lib.ads.api.AdRegistry;
import lib.deviceid.api.DeviceIdHelper;
import app.mdid.supplier.OaidSupplier;
import lib.prefs.core.PrefsManager;
import lib.runtime.core.holder.ActivityHolder;
import lib.support.LibraryLoader;

/**
 * 启动init流程
 */
public final class AppInitializer {

  /**
   * On Android P and later, gives each process other than the main one its own WebView data
   * directory suffix, then checks the lock file for that process's directory.
   */
  public final void initWebViewDataDir(Context base) {
    // Application.getProcessName and setDataDirectorySuffix exist only from API 28, so older
    // versions return at once.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
    String process = Application.getProcessName();
    String suffix = "";
    // Only a process whose name differs from the package name gets a suffix; otherwise suffix
    // keeps its initial value.
    if (!Intrinsics.areEqual(base.getPackageName(), process)) {
      String dirName = process;
      // dirName falls back to the package name when the process name is empty; it is used only to
      // build the lock path suffix.
      if (TextUtils.isEmpty(process)) {
        dirName = base.getPackageName();
      }
      WebView.setDataDirectorySuffix(process);
      // The suffix is a StringTable prefix followed by dirName, and clearStaleLock appends it to a
      // directory name.
      suffix = Intrinsics.stringPlus(StringTable.decrypt(""), dirName);
    }
    // Runs for every process on API 28 and later, the main process included.
    clearStaleLock(base, suffix);
  }

  // A lock file that cannot be locked or read is deleted and then recreated.
  @TargetApi(28)
  public final void clearStaleLock(Context context, String suffix) {
    // The lock file sits in a directory under the app's data directory, and that directory's name
    // ends with the suffix.
    File lockFile = new File(context.getDataDir().getAbsolutePath() + File.separator + StringTable.decrypt("") + suffix, StringTable.decrypt(""));
    // When the file is absent, nothing is done.
    if (lockFile.exists()) {
      try {
        RandomAccessFile raf = new RandomAccessFile(lockFile, StringTable.decrypt(""));
        // tryLock returns null when another program holds the lock; a lock obtained here is
        // released at once, so the file is never left locked.
        FileLock fileLock = raf.getChannel().tryLock();
        if (fileLock != null) {
          fileLock.close();
        } else {
          // The delete result goes on as isLocked, so the file is recreated only if the delete
          // succeeded.
          boolean isLocked = lockFile.delete();
          deleteFile(lockFile, isLocked);
        }
      } catch (Exception e) {
        // Any failure to open or lock the file ends here, such as OverlappingFileLockException
        // when this process already holds a lock on it; the file is deleted only if it still
        // exists.
        boolean isLocked = false;
        if (lockFile.exists()) {
          isLocked = lockFile.delete();
        }
        deleteFile(lockFile, isLocked);
      }
    }
  }

  /**
   * isLocked carries whether the earlier delete succeeded; only then is an empty file created
   * again at that path, and any I/O error is swallowed.
   */
  public final void deleteFile(File lockFile, boolean isLocked) {
    try {
      if (isLocked) {
        if (!lockFile.exists()) {
          lockFile.createNewFile();
        }
      }
    } catch (Exception e) {
      //ignore
    }
  }

  public final boolean isMainProcess() {
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
    // argument.
    return Intrinsics.areEqual(ActivityHolder.getContext(), StringTable.decrypt(""));
  }

  /**
   * Gives the device-id helper the tracker, then an OaidSupplier whose four getters each return
   * StringTable.decrypt of a fixed argument on every call.
   */
  public final void initStats(EventTracker tracker) {
    DeviceIdHelper.setTracker(tracker);
    DeviceIdHelper.setHandler(new OaidSupplier() {
      @Override public String getOaid() { return StringTable.decrypt("TgNXMwI="); }
      @Override public String getVaid() { return StringTable.decrypt("ThhcMgQSHlwn"); }
      @Override public String getAaid() { return StringTable.decrypt("CR5NJR5bRRYnQxIeXCUOCB5Aew4P"); }
      @Override public String getUuid() { return StringTable.decrypt("CR5NJR5bRRYgQxIeXCUOCB5Aew4P"); }
    });
  }

  public final void initAdSdk(EventTracker tracker) {
    // configure receives thirteen string settings, each looked up through StringTable.
    AdRegistry.instance.configure(
        StringTable.decrypt(""), StringTable.decrypt(""),
        StringTable.decrypt(""), StringTable.decrypt(""),
        StringTable.decrypt(""), StringTable.decrypt(""),
        StringTable.decrypt(""), StringTable.decrypt(""),
        StringTable.decrypt(""), StringTable.decrypt(""),
        StringTable.decrypt(""), StringTable.decrypt(""), StringTable.decrypt(""));
    AdRegistry.instance.setTracker(tracker);
    // The same tracker object serves as both tracker and stats.
    AdRegistry.instance.setStats(tracker);
    // The provider returns a new empty list from getList on each call, and null for key and token.
    AdRegistry.instance.setProvider(new AdConfigProvider() {
      @Override public java.util.List<String> getList() { return new java.util.ArrayList<>(); }
      @Override public String getName() { return StringTable.decrypt(""); }
      @Override public String getValue() { return StringTable.decrypt(""); }
      @Override public String getTitle() { return StringTable.decrypt(""); }
      @Override public String getLabel() { return StringTable.decrypt(""); }
      @Override public String getKey() { return null; }
      @Override public String getToken() { return null; }
    });
    // The ad network adapters, registered to start with the ad SDK.
    List<Class<? extends ConfigLoader<?, ?>>> adapters = Arrays.asList(
        ads.sdk.init.adapter.InitAdapter1.class, ads.sdk.init.adapter.InitAdapter2.class,
        ads.sdk.init.adapter.InitAdapter3.class, ads.sdk.init.adapter.InitAdapter4.class,
        ads.sdk.init.adapter.InitAdapter5.class, ads.sdk.init.adapter.InitAdapter6.class,
        app.ads.init.adapters.AdapterAlpha.class, app.ads.init.adapters.AdapterBeta.class,
        app.ads.init.adapters.AdapterGamma.class, app.ads.init.adapters.AdapterDelta.class,
        app.ads.init.adapters.AdapterEpsilon.class, app.ads.init.adapters.AdapterZeta.class,
        app.ads.init.adapters.AdapterEta.class, app.ads.init.adapters.LoggingAdapter.class,
        availability.PangleAdapter.class, availability.PangleInterstitialAdapter.class,
        availability.PangleNativeAdapter.class, availability.PangleRewardAdapter.class);
    // The registrant registers every adapter in the list under its class name, with two empty
    // extra arguments, and asks to be run in ThreadMode2.IMMEDIATE mode.
    AdHandlerRegistry.registrants.add(new app.core.cache.data.Photo() {
      @Override public void register(app.core.cache.data.AdRegistry registry) {
        for (Class<? extends ConfigLoader<?, ?>> adapter : adapters) {
          registry.register(adapter.getName(), adapter, "", "");
        }
      }
      @Override public ThreadMode2 threadMode() { return ThreadMode2.IMMEDIATE; }
    });
    // SdkConfigHelper receives the shared AppContext and an anonymous app.image3.Photo that
    // overrides nothing.
    SdkConfigHelper.init(AppContext.get(), new app.image3.Photo() { });
  }

  public final void initPrefs(Application app) {
    // Preferences are started with the application and a bridge ActivityHolder class, then setup
    // is given AppContextHolder.instance.
    PrefsManager.init(app, app.main.module.download.bridge.ActivityHolder.class);
    PrefsManager.setup(AppContextHolder.instance);
  }

  public final void initLibrary(Application app) {
    // LibraryLoader is started with the application and the AdHolder class.
    LibraryLoader.init(app, AdHolder.class);
    // The config library's start: the remote config syncs each time the app comes to the foreground.
    AppLifecycleTracker.register(app);
  }

  public final void initSdk(Application app) {
    // A new AppInfoProvider is created on each call.
    SdkInitializer.init(app, new AppInfoProvider());
  }

  public final void attach(Context base) {
    // WebView requires setDataDirectorySuffix before the process first uses WebView, so attach
    // does this before anything else.
    initWebViewDataDir(base);
    // The app's own links (banners, entrances, the create page) open through the routing table.
    DeepLinkNavigation.setRouter(app.core.navigation.routing.ActivityHolder.INSTANCE.getRouter());
  }

  /**
   * Wrapper names differ from their targets: init calls initPrefs, setCallback initStats,
   * setListener initAdSdk, initCore initLibrary, and startAll initSdk.
   */
  public final void init(Application app) {
    initPrefs(app);
  }

  public final void setCallback(EventTracker tracker) {
    initStats(tracker);
  }

  public final void setListener(EventTracker tracker) {
    initAdSdk(tracker);
  }

  public final void initCore(Application app) {
    initLibrary(app);
  }

  public final void startAll(Application app) {
    initSdk(app);
  }

}
