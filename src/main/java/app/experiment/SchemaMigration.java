/*
 * Contract for a named step that upgrades an SQLiteDatabase between two versions.
 */
package app.experiment;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaMigration {
  String getName();

  void migrate(SQLiteDatabase db, int oldVersion, int newVersion);
}
