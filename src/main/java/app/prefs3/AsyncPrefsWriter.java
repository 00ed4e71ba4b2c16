/*
 * Encrypts a value with CryptoUtils.Cipher's key and stores it under the given key in the named
 * SharedPreferences store through PrefsStore. It does nothing if the store name, key or context is
 * missing. Any encryption or storage error is swallowed.
 */
package app.prefs3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sdk.common.core.CryptoUtils;
import app.cache.common.text.StringUtil;

public final class AsyncPrefsWriter
{
  public static synchronized void save(Context context, String store, String key, String value)
  {
    if ((!StringUtil.isEmpty(store)) && (!StringUtil.isEmpty(key)) && (context != null))
    {
      try
      {
         String str = CryptoUtils.Cipher.encrypt(CryptoUtils.Cipher.getKey(), value);
         Map data = new HashMap();

         data.put(key, str);
         PrefsStore.putAll(context, store, data);
      }
      catch (Throwable e){}

    }
  }
}
