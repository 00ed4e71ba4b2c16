/*
 * Base for data-access classes that share one SQLiteDatabase handle, with static and instance
 * helpers that release cursors and open transactions without letting failures propagate.
 */
package app.experiment;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.io.util.IoUtils;

public abstract class BaseDao {
  public final SQLiteDatabase database;

  public BaseDao(SQLiteDatabase database) {
    this.database = database;
  }

  /**
   * Checks inTransaction first so calling this after a commit is harmless, and any exception from
   * endTransaction is swallowed.
   */
  public final void endTransactionQuietly() {
    try {
      if (this.database.inTransaction()) {
        this.database.endTransaction();
      }
    }
    catch (Exception ignored)
    {
    }
  }

  public static void closeCursor(Cursor cursor) {
    if (cursor == null) {
      return;
    }
    // From API 16 on a Cursor is Closeable
    if (Build.VERSION.SDK_INT >= 16) {
      IoUtils.closeQuietly(cursor);
      return;
    }
    try {
      cursor.close();
      return;
    } catch (Exception ignored) {
      return;
    }
  }
}
