/*
 * Adapts AccountManager2's static settings and the CacheManager cache to the AccountPartApi
 * interface. Login state, the current account and cookies all read cached data through the context
 * given at construction. Locale, translucency and the app id come from AccountManager2's config.
 * Guest registration wraps the caller's RegisterCallback in LoginListenerAdapter, which turns each
 * TaskRecord it receives into an AccountInfo.
 */
package account.impl;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import org.n.account.parts.api.Account;
import org.n.account.parts.api.AccountPartApi;
import org.n.account.parts.api.AuthFailure;
import org.n.account.parts.api.RegisterCallback;

import errors.MessageException;
import app.sdk.core.util.helper.LocaleHelper;
import app.sdk.core.util.helper.SessionCookieCodec;
import account.AccountApiHolder;
import app.login.core.LoginListener;
import app.cache.model.TaskRecord;
import app.cache.manager.CacheManager;

public class AccountPartImpl implements AccountPartApi {
    public final Context context;

    public AccountPartImpl(final Context context) {
        this.context = context;
    }

    @Override
    public boolean isLogined() {
        return CacheManager.isLoggedIn(this.context);
    }

    @Override
    public boolean checkLocaleAndUpdate(final Resources resources) {
        // The config's locale defaults to null unless something assigns it.
        return LocaleHelper.updateLocale(resources, AccountManager2.getLocale());
    }

    @Override
    public boolean windowIsTranslucent() {
        return AccountManager2.isTranslucent();
    }

    @Override
    public String composeCookieWithSession(final String s) throws AuthFailure {
        final TaskRecord record = CacheManager.getTaskRecord(this.context);
        try {
            // A MessageException from the codec is rethrown as AuthFailure, so callers only deal
            // with the exception the API interface declares.
            return SessionCookieCodec.composeCookie(this.context, record, s);
        } catch (MessageException ex) {
            throw new AuthFailure(ex);
        }
    }

    @Override
    public void registerGuest(@NonNull final RegisterCallback registerCallback) {
        AccountManager2.registerGuest(this.context, new LoginListenerAdapter(registerCallback));
    }

    @Override
    public Account getCurrentAccount() {
        final TaskRecord record = CacheManager.getTaskRecord(this.context);
        // An AccountInfo is created even when no record is cached, so this never returns null; its
        // getters return null instead.
        return new AccountInfo(record);
    }

    @Override
    public String getAppId() {
        // loginConfig must be set on the config beforehand, otherwise this call throws a
        // NullPointerException.
        return AccountManager2.loginConfig().getAppId();
    }

    /**
     * A read-only view of one TaskRecord that tolerates a null record by answering null for each
     * field.
     */
    public static class AccountInfo implements Account {
        public final TaskRecord record;

        public AccountInfo(final TaskRecord record) {
            this.record = record;
        }

        @Override
        public String getNickname() {
            if (this.record == null) {
                return null;
            }
            return this.record.nickname;
        }

        @Override
        public String getSupaNo() {
            if (this.record == null) {
                return null;
            }
            return this.record.supaNo;
        }
    }

    public static class LoginListenerAdapter implements LoginListener {
        public final RegisterCallback callback;

        public LoginListenerAdapter(final RegisterCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onLoginSuccess(final TaskRecord record) {
            // A null record reaches the callback as a null account rather than an empty
            // AccountInfo, so the receiver can tell the two cases apart.
            if (record == null) {
                this.callback.onLoginSuccess(null);
                return;
            }
            this.callback.onLoginSuccess(new AccountInfo(record));
        }

        @Override
        public void onPrePrepare(final int n) {
            // The preparation and login progress events pass through unchanged.
            this.callback.onPrePrepare(n);
        }

        @Override
        public void onPrepareFinish() {
            this.callback.onPrepareFinish();
        }

        @Override
        public void onPreLogin(final int n) {
            this.callback.onPreLogin(n);
        }

        @Override
        public void onLoginFailed(final int n, final String s) {
            this.callback.onLoginFailed(n, s);
        }
    }
}
