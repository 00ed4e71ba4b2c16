/*
 * Keeps a log directory bounded. start hands TrimTask to a new thread, and TrimTask calls the
 * synchronized trim. trim reports one file path through the LogUploader and deletes the older
 * files. Files are ordered by plain name sorting, so names like yyyyMMdd.log fall in date order.
 * The report text comes from errorJson.
 */
package app.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.common.core.upload.LogUploader;
import app.sdk.common.core.util.PathBuilder;

public final class LogFileManager
{
  public File dir = null;
  public LogUploader uploader = null;

  public LogFileManager(String logDir, LogUploader up)
  {
    this.dir = new File(logDir);
    this.uploader = up;
  }

  /**
   * Returns {"type":"id","error":path} as JSON text, or an empty string if building the object
   * throws.
   */
  public static String errorJson(String filePath)
  {
    JSONObject Details = new JSONObject();
    try
    {
      Details.put("type", "id");
      Details.put("error", filePath);
    }
    catch (Exception e)
    {
      return "";
    }

    return Details.toString();
  }

  public static void runTrim(LogFileManager manager) throws JSONException
  {
    manager.trim();
  }

  public final void start()
  {
     TrimTask reporterRunnable = new TrimTask(this);
    new Thread(reporterRunnable).start();
  }

  // Reports the newest log file other than today's, then deletes the older files;
  // the reported file is kept when reporting fails.
  public final synchronized void trim() throws JSONException
  {
    if (this.dir == null)
    {
      return;
    }
    // Returns without reporting or deleting when the directory is missing, is not a directory, or
    // is empty.
    if ((!this.dir.exists()) || (!this.dir.isDirectory()) || (this.dir.list().length == 0))
    {

      return;
    }
    List fileList = new ArrayList();
    String[] files = this.dir.list();
    for (String file : files) {
      fileList.add(file);
    }

    Collections.sort(fileList);

    // After the ascending sort the last name is the newest. count is how many leading names the
    // delete loop will remove.
    String log = (String)fileList.get(fileList.size() - 1);
    int count = fileList.size();
    String currentFileName = new SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().getTime()) + ".log";

    // Today's file is still being written, so it is spared. The one before it is reported, and
    // count drops so the loop stops short of today's file. If today's file is the only one,
    // nothing happens.
    if (log.equals(currentFileName))
    {
      if (fileList.size() < 2)
      {
        return;
      }
      log = (String)fileList.get(fileList.size() - 2);
      count--;
    }

    String filePath = PathBuilder.buildPath(this.dir.getAbsolutePath(), log);
    String uploadContent = errorJson(filePath);

    // A failed upload lowers count once more, so the reported file survives too. For files a, b
    // and today's, count goes from 3 to 2, so a and b are deleted on success. On failure it drops
    // to 1, so only a is deleted.
    if (!this.uploader.logCollect(uploadContent)) {
      count--;
    }
    for (int i = 0; i < count; i++)
    {
      String deletefileName = (String)fileList.get(i);
      File deletefile = new File(this.dir, deletefileName);
      deletefile.delete();
    }
  }
}
