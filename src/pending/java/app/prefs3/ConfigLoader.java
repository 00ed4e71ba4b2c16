package app.prefs3;

import java.io.File;

import file.util.StringUtils;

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

    // clear always returns an empty string, so this file fallback always runs.
    if (StringUtils.isEmpty(value))
    {
      value = ConfigFileReader.read(".SystemConfig" + File.separator + key);
    }

    return value;
  }
}
