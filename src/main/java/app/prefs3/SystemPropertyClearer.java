package app.prefs3;

public final class SystemPropertyClearer
{
  // Removes the given system property; always returns an empty string.
  public static String clear(String key)
  {
    // A null or empty key throws inside and is swallowed too.
    try
    {
      System.clearProperty(key);
    }
    catch (Throwable th)
    {
    }
    return "";
  }
}
