/*
 * Keeps one process-wide AccountManagerConfig in a static field and serves its settings through
 * static getters that all go through config(). Callers create the config with getInstance(context)
 * or config(), fill it with the chained setters, then call init. init installs an AccountPartImpl
 * as the shared account API and then makes two optional reflective calls. Guest registration goes
 * through Requester.Factory instead of the config.
 */
package account.impl;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Locale;

import app.camera.home.StringDecryptor;

import app.cache8.AppContext;
import app.sdk.core.util.helper.ReflectionInvoker;
import app.sdk.core.util.helper.RequestHelper;
import account.AccountApiHolder;
import errors.CodedSdkException;
import app.login.core.BaseMarker;
import app.login.core.FailureCallback;
import app.login.core.LoginConfig;
import app.login.core.LoginListener;
import app.login.core.Requester;
import app.login.core.ResultCallback;

public class AccountManager2 {
    public static AccountManagerConfig instance;

    public static boolean isEnabled() {
        return true;
    }

    public static int version() {
        return 1;
    }

    public static void init() throws Exception {
        // init needs a config to exist first. Calling any getter earlier also satisfies this
        // check, because config() creates an empty config with a null context.
        if (AccountManager2.instance == null) {
            throw new Exception(StringDecryptor.decrypt(""));
        }
        // The API is installed before the RequestHelper gate, so it stays installed even when the
        // reflective steps below are skipped.
        AccountApiHolder.setApi(new AccountPartImpl(AppContext.getContext()));
        try {
            // If check(3) returns false or throws, init ends quietly and the reflective calls
            // never run.
            if (!RequestHelper.check(3)) {
                return;
            }
        } catch (Exception ex) {
            return;
        }
        // Optional reflective calls; any failure is ignored.
        final String targetClass = StringDecryptor.decrypt("");
        final String targetMethod = StringDecryptor.decrypt("");
        try {
            // This passes getContext(), which is null when the config was created without a
            // context. Any exception here ends init, so the static call below only runs after this
            // one succeeds.
            ReflectionInvoker.invoke(targetClass, targetMethod, new Class[0], getContext());
        } catch (Exception ex) {
            return;
        }

        final String staticClass = StringDecryptor.decrypt("");
        final String staticMethod = StringDecryptor.decrypt("");
        try {
            ReflectionInvoker.invokeStatic(staticClass, staticMethod);
        } catch (Exception ex2) {
            return;
        }
    }

    public static AccountManagerConfig config() {
        // The lock is taken on every call. Once a config exists, a later getInstance(context)
        // keeps it, so a config first made here keeps its null context.
        synchronized (AccountManager2.class) {
            if (AccountManager2.instance == null) {
                AccountManager2.instance = new AccountManagerConfig(null);
            }
            return AccountManager2.instance;
        }
    }

    public static boolean isTranslucent() {
        return config().translucent;
    }

    public static LoginConfig loginConfig() {
        return config().loginConfig;
    }

    public static Locale getLocale() {
        return config().locale;
    }

    public static ResultCallback getResultCallback() {
        return config().resultCallback;
    }

    public static FailureCallback getFailureCallback() {
        return config().failureCallback;
    }

    public static Context getContext() {
        if (config().context == null) {
            return null;
        }
        // An Application is returned as is. Any other Context is reduced to its application
        // context, and a missing context stays null.
        if (config().context instanceof Application) {
            return config().context;
        }
        return config().context.getApplicationContext();
    }

    /**
     * The context only matters for the call that creates the config. Later calls return the
     * existing config and ignore their argument.
     */
    public static AccountManagerConfig getInstance(final Context context) {
        if (AccountManager2.instance == null) {
            synchronized (AccountManager2.class) {
                if (AccountManager2.instance == null) {
                    AccountManager2.instance = new AccountManagerConfig(context);
                }
            }
        }
        return AccountManager2.instance;
    }

    /**
     * Guest registration runs as request code 11, which needs no activity.
     */
    public static void registerGuest(final Context context, final LoginListener listener) {
        try {
            Requester.Factory.create(context, 11).resume(listener);
        } catch (CodedSdkException e) {
            // A CodedSdkException from creating or resuming the requester reaches the listener as
            // failure code -101 with the exception's message.
            listener.onLoginFailed(-101, e.getMessage());
        }
    }

    public static AccountManagerConfig getInstance() {
        // Unlike config(), this never creates a config and returns null before one exists.
        return AccountManager2.instance;
    }

    public static class AccountManagerConfig {
        public Context context;
        public LoginConfig loginConfig;
        public boolean translucent = false;
        public Locale locale = null;
        public ResultCallback resultCallback;
        public FailureCallback failureCallback;

        public AccountManagerConfig(Context context) {
            this.context = context;
        }

        public AccountManagerConfig loginConfig(final LoginConfig loginConfig) {
            this.loginConfig = loginConfig;
            return this;
        }

        public AccountManagerConfig resultCallback(final ResultCallback resultCallback) {
            this.resultCallback = resultCallback;
            return this;
        }

        public AccountManagerConfig failureCallback(final FailureCallback failureCallback) {
            this.failureCallback = failureCallback;
            return this;
        }

        public AccountManagerConfig translucent(final boolean translucent) {
            return this;
        }

        public AccountManagerConfig marker(final BaseMarker baseMarker) {
            return this;
        }

        /**
         * The event code and bundle are forwarded to resultCallback, and are dropped when no
         * callback is set.
         */
        public void logEvent(final int n, final Bundle bundle) {
            if (this.resultCallback != null) {
                this.resultCallback.onResult(n, bundle);
            }
        }

        public void init() throws Exception {
            // A config built with new is not stored in the static field, so calling init on it
            // still throws when no config was registered through getInstance or config().
            AccountManager2.init();
        }
    }
}
