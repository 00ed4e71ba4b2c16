/*
 * Builds a two-entry map: one entry whose value depends on StorageUtils.isEnabled, and one holding
 * an id kept in preferences. The id is made anew when a stored flag differs from the current
 * enabled state or when no id is stored, and only then written back.
 */
package app.cache8;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.UUID;

import app.camera.home.StringDecryptor;
import app.util.storage.StorageUtils;
import app.util4.PrefsUtils;
import app.device2.TextHelper;

public class IdentityUtil {


    public static HashMap<String, String> getIdentityMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        boolean enabled = StorageUtils.isEnabled(context);
        String uu = StringDecryptor.decrypt("");
        String kk = StringDecryptor.decrypt(enabled ? "" : "");
        map.put(uu, kk);

        final String k1 = StringDecryptor.decrypt("");
        boolean bEnabled = PrefsUtils.getBoolean(context, k1, false);
        String uuid = PrefsUtils.getString(context, StringDecryptor.decrypt(""), null);

        boolean save = false;

        // a changed state gets a new id
        if (bEnabled != enabled) {
            uuid = generateId();
            PrefsUtils.putBoolean(context, StringDecryptor.decrypt(""), enabled);
            save = true;
        }

        if (TextUtils.isEmpty(uuid)) {
            uuid = generateId();
            save = true;
        }
        if (save) {
            PrefsUtils.putString(context, StringDecryptor.decrypt(""), uuid);
        }
        map.put(StringDecryptor.decrypt(""), uuid);
        return map;
    }

    public static String generateId() {
        // A random UUID string passed through TextHelper.encode, so each call gives a new value.
        return TextHelper.encode(UUID.randomUUID().toString());
    }


}
