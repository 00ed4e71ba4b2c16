/*
 * A static line logger. setup fixes the directory, file name and tag that all calls share. log and
 * logException build a list of items, and write appends them as one line to that file. A line is
 * the tag, then each item after ", ", then a newline. Every method locks on the class, so lines
 * from different threads don't interleave.
 */
package app.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.cache.common.text.StringUtil;

public final class LogWriter
{
  public static String fileName = "";
  public static String dir = "";
  public static String tag = "";

  public static synchronized void log(String message)
  {
    List lines = new ArrayList();
    lines.add(message);
    write(lines);
  }

  public static synchronized void logException(Throwable ex)
  {
    List lines = new ArrayList();
    // A null throwable still writes a line holding the tag and an empty item.
    String str = "";
    if (ex != null)
    {
      StringWriter stringWriter = new StringWriter();
      PrintWriter printWriter = new PrintWriter(stringWriter);
      ex.printStackTrace(printWriter);
      str = stringWriter.toString();
    }
    lines.add(str);
    write(lines);
  }

  public static synchronized void write(List<String> data)
  {
    // Nothing is written before setup gives a non-empty file name and tag.
    if ((StringUtil.isEmpty(fileName)) || (StringUtil.isEmpty(tag)))
    {
      return;
    }
    StringBuffer strBuffer = new StringBuffer();
    strBuffer.append(tag);

    for (String listItem : data)
    {
      strBuffer.append(", " + listItem);
    }
    strBuffer.append("\n");
    try
    {
      File file = null;

      File filePath = new File(dir);
      // The directory and the file are created on the first write if they don't exist.
      if (!filePath.exists())
      {
        filePath.mkdirs();
      }

      file = new File(dir, fileName);

      if (!file.exists())
      {
        file.createNewFile();
      }

      FileWriter writer = null;
      long fileSize = file.length();

      // Append while the file stays within 50 KB, otherwise start it over.
      if (fileSize + strBuffer.length() <= 51200L)
      {
        writer = new FileWriter(file, true);
      }
      else
      {
        // Overwriting drops all old content. For example, a 51,000-byte file plus a 300-byte line
        // totals 51,300, which is more than 51,200, so afterwards the file holds only the new
        // line.
        writer = new FileWriter(file);
      }

      writer.write(strBuffer.toString());
      writer.flush();
      // Any exception while creating or writing the file is swallowed, so the line is lost without
      // a signal.
      writer.close();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Sets the static values used by every later write until setup is called again.
   */
  public static synchronized void setup(String dirName, String fileName2, String objName)
  {
    fileName = fileName2;
    dir = dirName;
    tag = objName;
  }
}
