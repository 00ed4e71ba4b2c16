/*
 * Keeps one process-wide AccountPartApi in apiRef, which setApi may fill only once, from any
 * thread.
 */
package account;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.camera.home.StringDecryptor;

/**
 * Holds the AccountPartApi instance; it may be set only once.
 */
public class AccountApiHolder {

    public static final AtomicReference<AccountPartApi> apiRef = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi api) {
        // compareAndSet succeeds only while the slot is still null, so a second call throws
        // AssertionError, even when it passes the same instance.
        if (!apiRef.compareAndSet(null, api)) {
            throw new AssertionError(StringDecryptor.decrypt("KARQIU0VHVA2CA=="));
        }
    }

}
