/*
 * An empty Room DAO interface with no query methods of its own.
 */
package app.db.dao;

import androidx.room.Dao;

@Dao
public interface BaseDao {
}
