/*
 * A thin SharedPreferences wrapper. putAll writes every map entry through one editor and commits
 * once. getString reads one key with a default.
 */
package app.prefs3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public final class PrefsStore
{
  public static void putAll(Context context, String store, Map<String, String> data)
  {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences sp = context.getSharedPreferences(store, 0);
    SharedPreferences.Editor edit = sp.edit();
    if (edit != null)
    {
      for (String key : data.keySet())
      {
        edit.putString(key, data.get(key));
      }

      // commit writes synchronously, and its boolean result is not checked.
      edit.commit();
    }
  }

  public static String getString(Context context, String store, String key, String defaultValue)
  {
     return context.getSharedPreferences(store, 0).getString(key, defaultValue);
  }
}
