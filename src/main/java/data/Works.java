package data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved work in tb_work: the path of a picture the editor wrote.
 */
@Entity(tableName = "tb_work")
public class Works {
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String path;

    public String getPath() {
        return path;
    }
}
