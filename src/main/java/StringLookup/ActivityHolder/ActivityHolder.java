package StringLookup.ActivityHolder;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import data.Works;

/**
 * Works of SHDataBase, newest first.
 */
@Dao
public interface ActivityHolder {

    @Insert
    void insert(Works works);

    @Query("SELECT * FROM tb_work ORDER BY id DESC LIMIT :limit OFFSET :offset")
    List<Works> page(int offset, int limit);
}
