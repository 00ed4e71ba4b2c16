/*
 * A Runnable that LogFileManager.start runs on a new thread. It calls trim and records any
 * exception through LogWriter.
 */
package app.log;

public final class TrimTask
  implements Runnable
{
  public final LogFileManager logFileManager;

  public TrimTask(LogFileManager logFileManager)
  {
    this.logFileManager = logFileManager;
  }

  @Override
  public final void run()
  {
    try
    {
      LogFileManager.runTrim(logFileManager);
    } catch (Exception e) {
      LogWriter.logException(e);
    }
  }
}
