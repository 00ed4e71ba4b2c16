/*
 * Provides one lazily created, app-wide PropertyStore and two checks against fixed keys in it.
 * getInstance builds the instance with double-checked locking and uses the application context, so
 * holding it does not keep an Activity alive.
 */
package app.social.action;

import android.content.Context;
import android.text.TextUtils;

import app.camera.home.StringDecryptor;

import account.impl.AccountManager2;
import app.compat.PropertyStore;

public class CopyDialog extends PropertyStore {

    static {
        StringDecryptor.decrypt("");
    }

    public static final String keyA = StringDecryptor.decrypt("");
    public static final String keyB = StringDecryptor.decrypt("");

    public static CopyDialog instance;

    public CopyDialog(Context context, boolean enable) {
        super(
                context,
                StringDecryptor.decrypt(
                        ""
                ),
                StringDecryptor.decrypt(
                        ""
                ),
                enable);
    }

    public static CopyDialog getInstance(Context context) {
        if (instance == null) {
            synchronized (CopyDialog.class) {
                if (instance == null) {
                    // The enable flag is read from AccountManager2.isEnabled() only here. Later
                    // changes to it do not reach the existing instance.
                    instance = new CopyDialog(
                            context.getApplicationContext(),
                            AccountManager2.isEnabled()
                    );
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when the stored value under keyA is non-empty and equals the expected
     * constant. A missing or empty value gives false.
     */
    public boolean checkKeyA() {
        String id = getProperty(keyA, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(id)) {
            return StringDecryptor.decrypt("").equals(id);
        }
        return false;
    }

    /**
     * Works the same way as checkKeyA, but reads keyB.
     */
    public boolean checkKeyB() {
        String id = getProperty(keyB, StringDecryptor.decrypt(""));
        if (!TextUtils.isEmpty(id)) {
            return StringDecryptor.decrypt("").equals(id);
        }
        return false;
    }
}
