/*
 * Room DAO for picture history records. Insert and update replace on conflict, delete removes a
 * record by its AUTO_ID, and getAll reads the whole table.
 */
package app.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.welnotia.db.entity.SelectedPictureHistoryRecord;

@Dao
public interface SelectedPictureHistoryDao {

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(SelectedPictureHistoryRecord record);

    @Delete
    void delete(SelectedPictureHistoryRecord record);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SelectedPictureHistoryRecord record);

    /**
     * UPDATE_TIME descending puts the most recently updated record first; an empty table gives an
     * empty list.
     */
    @Query("SELECT * FROM user_ai_selected_picture_history_record ORDER BY UPDATE_TIME DESC")
    List<SelectedPictureHistoryRecord> getAll();

}
