/*
 * Encrypted string storage over PrefsStore. put encrypts with CryptoUtils.Cipher's key and writes
 * the result. get reads it back and decrypts it. Both lock on the class, so a get never overlaps a
 * put.
 */
package app.prefs3;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.sdk.common.core.CryptoUtils;
import app.cache.common.text.StringUtil;

public class KeyValueStore
{
  public static void put(Context context, String store, String key, String value)
  {
    synchronized (KeyValueStore.class)
    {
      // Bad arguments return early, and later failures are swallowed, so the caller gets no signal
      // that nothing was stored.
      if ((StringUtil.isEmpty(store)) || (StringUtil.isEmpty(key)) || (context == null))
        return;
      try
      {
        String str = CryptoUtils.Cipher.encrypt(CryptoUtils.Cipher.getKey(), value);
        Map data = new HashMap();

        data.put(key, str);
        PrefsStore.putAll(context, store, data);
      }
      catch (Throwable e)
      {
      }
    }
  }

  public static String get(Context context, String store, String key)
  {

	synchronized (KeyValueStore.class)
	{
	  if ((context == null) || (StringUtil.isEmpty(store)) || (StringUtil.isEmpty(key)))
	    return null;
	  try
	  {
	    // A missing or empty stored value returns null without decrypting. A decryption error also
	    // ends with null.
	    String str = PrefsStore.getString(context, store, key, "");
	    if (!StringUtil.isEmpty(str)) {
	      return CryptoUtils.Cipher.decrypt(CryptoUtils.Cipher.getKey(), str);
	    }
	  }
	  catch (Throwable e)
	  {
	  }
	}

	return null;
  }
}
