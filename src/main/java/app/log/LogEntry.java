/*
 * Holds one log record's seven string fields and renders them as a single comma-separated line
 * that starts with the current time.
 */
package app.log;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.cache.common.text.StringUtil;

public final class LogEntry
{
  public String type;
  public String tag;
  public String message;
  public String code;
  public String extra1;
  public String extra2;
  public String extra3;

  public LogEntry(String type, String tag, String message, String exception, String extra1, String extra2, String extra3)
  {
    this.type = type;
    this.tag = tag;
    this.message = message;
    this.code = exception;
    this.extra1 = extra1;
    this.extra2 = extra2;
    this.extra3 = extra3;
  }

  @Override
  public final String toString() {
    // Produces a 17-digit local timestamp, from year through milliseconds, with no separators.
    SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    StringBuffer strBuffer = new StringBuffer(formatter.format(Calendar.getInstance().getTime()));
    // Each extra field is cut to its first 20 characters, so a 25-character extra1 keeps
    // characters 0 to 19. A value that StringUtil.isEmpty reports as empty is appended as is.
    // type, tag, message and code are never shortened.
    strBuffer.append("," + this.type).append("," + this.tag).append("," + this.message).append("," + this.code).append("," + (StringUtil.isEmpty(this.extra1) ? this.extra1 : this.extra1.length() >= 20 ? this.extra1.substring(0, 20) : this.extra1)).append("," + (StringUtil.isEmpty(this.extra2) ? this.extra2 : this.extra2.length() >= 20 ? this.extra2.substring(0, 20) : this.extra2)).append("," + (StringUtil.isEmpty(this.extra3) ? this.extra3 : this.extra3.length() >= 20 ? this.extra3.substring(0, 20) : this.extra3));
    return strBuffer.toString();
  }
}
