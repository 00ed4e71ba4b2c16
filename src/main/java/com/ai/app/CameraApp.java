package com.ai.app;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

import androidx.annotation.AnyThread;
import androidx.annotation.UiThread;

import com.tencent.tinker.entry.ApplicationLike;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.corelab.fornax.Fornax;

import solveDex.PreAgreementActivity;

import app.main.AccountLoginAgent;
import app.init.AppInitializer;
import app.init.AppStarter;
import app.init.OnceRunner;
import app.main.PageCache;
import app.lifecycle.delegate.ActivityUtils;
import app.init.SplashScreen;
import app.main.picture.AdManager;
import app.main.storage.StorageMigration;
import app.common.StringTable;
import app.calendar.FinalizerWatchdogDisabler;
import app.push.bootstrap.PushSetup;
import app.common.setup.ToastUtils;
import app.download.bridge.EventTracker;
import app.common.worker.DeferredTasks;
import app.push.bootstrap.CopyDialog;
import app.picture.engine.IPictureSelectorEngine;

import app.cache8.AppContext;
import lib.base.notification.NotificationProvider;
import app.device2.ProcessNameProvider;
import app.thread.executor.ThreadPoolManager;
import app.crash.CrashReporter;
import app.permission.auto.AutoPermissionRequest;
import app.storage.migration.TokenSupplier;

import runtime.text.PhotoDelegate;

public final class CameraApp extends TinkerBaseApplication {
    public static long FIRST_START_DELAY = 80;
    public static Application applicationInstance;
    public static ApplicationLike applicationLike;
    public static long registerWakeTime;
    public static final AppCompanion Companion = new AppCompanion();
    public final AppInitializer appSdkInit = new AppInitializer();
    public final AppStarter agreedInit = new AppStarter();

    public CameraApp(Application application, int i, boolean z, long j, long j2, Intent intent) {
        super(application, i, z, j, j2, intent);
    }

    @AnyThread
    public static final Context getGlobalContext() {
        return Companion.getContext();
    }

    @UiThread
    public static final void initKeepAlive() {
        Companion.init();
    }

    @Override
    public boolean isPrivacyAgreementAgreed() {
        return !AppStarter.Companion.isFirstLaunch(getApplication());
    }

    public Context getAppContext() {
        return getApplication();
    }

    @Override
    public ActivityUtils getAttribution(Context context) {
        return PageCache.Companion.getAttribution(context);
    }

    // Reflectively flips a hidden framework flag; any failure is ignored.
    private final void closeAndroid10Dialog() {
        try {
            Class.forName(StringTable.decrypt("")).getDeclaredConstructor(String.class).setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class<?> clazz = Class.forName(StringTable.decrypt(""));
            Method declaredMethod = clazz.getDeclaredMethod(StringTable.decrypt(""));
            declaredMethod.setAccessible(true);
            Object instance = declaredMethod.invoke(null);
            Field declaredField = clazz.getDeclaredField(StringTable.decrypt(""));
            declaredField.setAccessible(true);
            declaredField.setBoolean(instance, true);
        } catch (Exception unused) {
        }
    }

    private final boolean isCrashOrPushProcess() {
        String name = ProcessNameProvider.getName();
        return CrashReporter.isCrashProcess(name) || PhotoDelegate.contains(name, StringTable.decrypt(""), false, 2, null) || PhotoDelegate.contains(name, StringTable.decrypt(""), false, 2, null);
    }

    @Override
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
        FinalizerWatchdogDisabler.Holder.INSTANCE.disable();
        AppContext.init(application, 3, StringTable.decrypt(""), false, StringTable.decrypt(""), com.qq.e.R.string.app_name, 2131689472);
        app.main.module.download.bridge.CrashReporter.init(application);
        super.onBaseContextAttached(application, z, z2);
        this.appSdkInit.attach(application);
        TokenSupplier.attach(this);
        PushSetup.INSTANCE.init();
    }

    @Override
    public void onCreate(Application application, boolean z, boolean z2) {
        super.onCreate(application, z, z2);
        AccountLoginAgent.Companion.init(application);
        applicationInstance = application;
        applicationLike = this;
        ApplicationInfo applicationInfo = application.getApplicationInfo();
        if (applicationInfo != null) {
            application.setTheme(applicationInfo.theme);
        }
        closeAndroid10Dialog();
        if (!isCrashOrPushProcess()) {
            try {
                ToastUtils.init(application);
            } catch (Exception unused) {
            }
            this.appSdkInit.init(application);
            AutoPermissionRequest.setAutoRequestEnabled(false);
            EventTracker eventTracker = new EventTracker();
            this.appSdkInit.setCallback(eventTracker);
            this.appSdkInit.setListener(eventTracker);
            if (z) {
                ThreadPoolManager.getInstance().execute(() -> CopyDialog.init(application));
            }
            if (AppContext.isPushEnabled()) {
                AppContext.start(new OnceRunner(application));
            }
        }
    }

    public static final Notification buildKeepAliveNotification(Application application) {
        return NotificationProvider.getInstance().createNotification(application);
    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
        super.onPrivacyAgreementAgreed(application, z);
        if (!isCrashOrPushProcess()) {
            if (!Fornax.Companion.isReady()) {
                TokenSupplier.init(this);
                TokenSupplier.start();
            }
            this.agreedInit.onAgreed(application);
        }
    }

    public IPictureSelectorEngine getPictureSelectorEngine() {
        return new AdManager();
    }

    @Override
    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        return new Class[]{SplashScreen.Companion.getSplashActivityClass(), PreAgreementActivity.class};
    }

    @Override
    public void onAttributionComplete(Application application, ActivityUtils activityHolder, boolean z) {
        switch (activityHolder) {
            case NATURAL:
                StringTable.decrypt("");
                break;
            case UNNATURAL:
                StringTable.decrypt("");
                break;
        }
        super.onAttributionComplete(application, activityHolder, z);
        if (activityHolder == ActivityUtils.NATURAL) {
            this.agreedInit.startSetup(application);
            this.appSdkInit.initCore(application);
            this.appSdkInit.startAll(application);
            this.agreedInit.start(application);
            DeferredTasks.Companion.init();
            StorageMigration.Companion.migrate(getAppContext());
        }
    }

    @Override
    public void startSplashActivity() {
        SplashScreen.show(SplashScreen.Companion, getApplication(), false, 2, null);
    }

    public static final class AppCompanion {
        @UiThread
        public final void init() {
        }

        public AppCompanion() {
        }

        @AnyThread
        public final Context getContext() {
            return AppContext.getApplicationContext();
        }
    }
}
