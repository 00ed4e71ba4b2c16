package com.ai.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.CallSuper;

import com.tencent.tinker.entry.ApplicationLike;

import app.common.StringTable;
import app.lifecycle.delegate.CopyDialog;
import app.lifecycle.delegate.AccountLoginAgent;
import app.lifecycle.delegate.ActivityUtils;
import app.privacy.StartupManager;
import app.process.ProcessUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class TinkerBaseApplication extends ApplicationLike {
    public static final BaseCompanion Companion = new BaseCompanion();
    public static final String TAG = StringTable.decrypt("NQNXPggTKFgmCCAaSTkEAgtNPAIP");

    public abstract boolean isPrivacyAgreementAgreed();

    public abstract ActivityUtils getAttribution(Context context);

    public abstract void startSplashActivity();

    @CallSuper
    public void onAttributionComplete(Application application, ActivityUtils activityHolder, boolean z) {
    }

    @CallSuper
    public void onBaseContextAttached(Application application, boolean z, boolean z2) {
    }

    @CallSuper
    public void onCreate(Application application, boolean z, boolean z2) {
    }

    @CallSuper
    public void onPrivacyAgreementAgreed(Application application, boolean z) {
    }

    @CallSuper
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(Application application, boolean z) {
    }

    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        return new Class[0];
    }

    private final void observeUserAttribution() {
        AccountLoginAgent.INSTANCE.subscribe(new AccountLoginAgent.PhotoObserver() {
            @Override
            public void update(AccountLoginAgent source, ActivityUtils activityHolder) {
                source.deleteObserver(this);
                CopyDialog.INSTANCE.run(activityHolder, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        onAttribution((ActivityUtils) obj);
                        return Unit.INSTANCE;
                    }

                    public final void onAttribution(ActivityUtils activityHolder) {
                        TinkerBaseApplication tinkerBaseApplication = TinkerBaseApplication.this;
                        tinkerBaseApplication.onAttributionComplete(tinkerBaseApplication.getApplication(), activityHolder, ProcessUtils.isMainProcess());
                    }
                });
            }
        });
    }

    @Override
    @CallSuper
    public void onBaseContextAttached(Context context) {
        StartupManager.setup(new StartupManager.Callback() {
            @Override
            public Class<? extends Activity>[] getActivities() {
                return TinkerBaseApplication.this.activitiesAllowedStartBeforePrivacyAgreementAgreed();
            }

            @Override
            public boolean isAgreed() {
                return TinkerBaseApplication.this.isPrivacyAgreementAgreed();
            }

            @Override
            public void onAgreed() {
                TinkerBaseApplication tinkerBaseApplication = TinkerBaseApplication.this;
                tinkerBaseApplication.onPrivacyAgreementAgreed(tinkerBaseApplication.getApplication(), ProcessUtils.isMainProcess());
            }

            @Override
            public void startSplash(Context context) {
                TinkerBaseApplication.this.startSplashActivity();
            }
        });
        onBaseContextAttached(getApplication(), TextUtils.equals(context.getPackageName(), ProcessUtils.currentProcessName()), isPrivacyAgreementAgreed());
    }

    @Override
    @CallSuper
    public void onCreate() {
        onCreate(getApplication(), ProcessUtils.isMainProcess(), isPrivacyAgreementAgreed());
        StartupManager.onCreate(getApplication());
        if (isPrivacyAgreementAgreed()) {
            StartupManager.startAll(getApplication());
            ActivityUtils attribution = getAttribution(getApplication());
            if (attribution != null) {
                CopyDialog.INSTANCE.run(attribution, new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        onAttribution((ActivityUtils) obj);
                        return Unit.INSTANCE;
                    }

                    public final void onAttribution(ActivityUtils activityHolder) {
                        TinkerBaseApplication tinkerBaseApplication = TinkerBaseApplication.this;
                        tinkerBaseApplication.onAttributionComplete(tinkerBaseApplication.getApplication(), activityHolder, ProcessUtils.isMainProcess());
                    }
                });
            } else {
                observeUserAttribution();
            }
        } else {
            observeUserAttribution();
            onPrivacyAgreementDisagreedWhenApplicationOnCreate(getApplication(), ProcessUtils.isMainProcess());
        }
    }

    public TinkerBaseApplication(Application application, int i, boolean z, long j, long j2, Intent intent) {
        super(application, i, z, j, j2, intent);
    }

    public static final class BaseCompanion {
        public BaseCompanion() {
        }
    }
}
