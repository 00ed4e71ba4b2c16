/*
 * Sets up the account login SDK from a host-supplied context. The host calls init first, which
 * stores the context in the shared static field and then runs initSdk. initSdk registers with the
 * WeChat app registry and passes the static loginConfig and failureCallback to the account manager
 * before starting it. getContext and initSdk both read that static field, so calling either one
 * before init hits a null context.
 */
package core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import solveDex.WeChatLoginActivity;

import app.toast.util.ToastMessenger;

import app.login.core.BaseMarker;
import app.login.core.FailureCallback;
import app.login.core.LoginConfig;
import app.login.core.ResultCallback;
import account.impl.AccountManager2;

import wxapi.WxAppRegistry;

import app.cache8.AppContext;
import app.host.config.HostConfig;

import app.camera.logging.api.EventLogger;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class LoginSdk {
    /**
     * Static and shared by the whole process. Only init assigns it, so it stays null until init
     * runs.
     */
    public static Context appContext;

    public static final LoginSdk INSTANCE = new LoginSdk();

    /**
     * Fails with a null-check exception instead of returning null when init has not stored a
     * context yet.
     */
    public final Context getContext() {
        Context context = appContext;
        Intrinsics.checkNotNull(context);
        return context;
    }


    /**
     * The WeChat registration sits outside the try, so its exceptions reach the caller. Any
     * exception thrown while configuring the account manager is swallowed, and init still returns
     * normally.
     */
    public final void initSdk() {
        WxAppRegistry.register(appContext, "YOUR_WECHAT_APP_ID");
        try {
            AccountManager2.AccountManagerConfig accountManager = AccountManager2.getInstance(appContext);
            accountManager.loginConfig(loginConfig);
            accountManager.failureCallback(failureCallback);
            accountManager.translucent(true);
            accountManager.resultCallback(new ResultCallback() {
                @Override
                public void onResult(int requestCode, Bundle extras) {
                }
            });
            accountManager.marker(new BaseMarker() {
            });
            // Runs last so the manager starts with every setting above already in place.
            accountManager.init();
        } catch (Exception ignored) {
        }
    }

    /**
     * The context must be stored before initSdk runs, because initSdk reads the static field and
     * not this parameter.
     */
    public final void init(Context context, EventLogger watcher) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(watcher, "watcher");
        LoginSdk.appContext = context;
        initSdk();
    }

    /**
     * Supplies the host, app and client identifiers and the scope list to the account manager
     * through initSdk. The client id comes back non-null or throws. The channel id can come back
     * null.
     */
    public static final LoginConfig loginConfig = new LoginConfig() {
        @Override
        public String getHost() {
            return HostConfig.Companion.resolve("https://account.service.example/v2/");
        }

        @Override
        public String getAppId() {
            return "YOUR_APP_ID";
        }

        @Override
        public String getClientId() {
            String clientId = AppContext.clientId();
            Intrinsics.checkNotNullExpressionValue(clientId, "getClientId()");
            return clientId;
        }

        @Override
        public String getChannelId() {
            // If looking up the channel fails, the stack trace is printed and null is returned
            // instead of throwing.
            try {
                return AppContext.channelId();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public String getClientSecret() {
            try {
                String clientSecret = AppContext.clientId();
                return clientSecret;
            } catch (Exception ignored) {
            }
            return null;
        }

        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public int[] getScopes() {
            return new int[]{8, 15, 9, 11};
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        @Override
        public String getSignature() {
            return null;
        }

        @Override
        public int getType() {
            return 1;
        }
    };


    // Some codes show the message as a toast, others open the login activity.
    public static final FailureCallback failureCallback = new FailureCallback() {
        @Override
        public void onFailure(Context context, int i, String msg) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(msg, "msg");
            // Codes that are not listed fall to default and do nothing, so no message is shown for
            // them.
            switch (i) {
                case -4116:
                    ToastMessenger.show(context, msg);
                    break;
                case -4115:
                case -4114:
                case -4113:
                    ToastMessenger.show(context, msg);
                    break;
                // These codes open the WeChat login activity with the "error_token" marker instead
                // of showing the message.
                case 40005:
                case 40012:
                case 40602:
                case 40603:
                    WeChatLoginActivity.LAUNCHER.startActivity(context, "error_token", null);
                    break;
                default:
                    break;
            }
        }
    };


}
