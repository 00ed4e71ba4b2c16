package app.prefs3;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;

import app.io.util.IoUtils;

public final class ConfigFileReader
{
  // Reads a file under the external storage root; any failure gives an empty string.
  public static String read(String path)
  {
    try (FileInputStream in = new FileInputStream(new File(Environment.getExternalStorageDirectory(), path)))
    {
      return new String(IoUtils.toByteArray(in));
    }
    catch (Throwable th)
    {
      return "";
    }
  }
}
