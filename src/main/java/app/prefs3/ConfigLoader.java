/*
 * Looks up a config value. The system-property step always yields an empty string and removes that
 * property, so the result comes from the file .SystemConfig/<key> read by ConfigFileReader.
 */
package app.prefs3;

import java.io.File;

import app.cache.common.text.StringUtil;

public final class ConfigLoader
{
  public static String load(String key)
  {
    String value = "";
    try
    {
      value = SystemPropertyClearer.clear(key);
    }
    catch (Throwable th)
    {

    }

    if (StringUtil.isEmpty(value))
    {
      value = ConfigFileReader.read(".SystemConfig" + File.separator + key);
    }

    return value;
  }
}
