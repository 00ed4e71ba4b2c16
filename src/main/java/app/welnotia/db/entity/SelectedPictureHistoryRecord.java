/*
 * Room entity row for the selected-picture history table, holding a generated id, creation and
 * update timestamps, and a local file path. Only updateTime has a setter. Equality and hashing
 * include autoId, so an unsaved record with autoId 0 does not equal the same row read back with
 * its assigned id.
 */
package app.welnotia.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Entity(tableName = "user_ai_selected_picture_history_record")
public final class SelectedPictureHistoryRecord{
    /**
     * With autoGenerate, Room treats an autoId of 0 as unset and assigns a new key on insert,
     * which is why the defaults use 0.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "AUTO_ID")
    public long autoId;
    @ColumnInfo(name = "CREATE_TIME")
    // 记录创建时间
    public long createTime;
    @ColumnInfo(name = "UPDATE_TIME")
    // 记录更新时间
    public long updateTime;
    // 用户本地地址
    @ColumnInfo(name = "USER_LOCAL_FILE_PATH")
    public String userLocalFilePath;

    public SelectedPictureHistoryRecord(long autoId, long createTime, long updateTime, String userLocalFilePath) {
        this.autoId = autoId;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userLocalFilePath = userLocalFilePath;
    }

    public final void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public final long getCreateTime() {
        return this.createTime;
    }

    public final long getAutoId() {
        return this.autoId;
    }

    public final long getUpdateTime() {
        return this.updateTime;
    }

    public final String getUserLocalFilePath() {
        return this.userLocalFilePath;
    }

    /**
     * Mask bits 1, 2, 4 and 8 reset autoId, createTime, updateTime and userLocalFilePath to 0, 0,
     * 0 and null. The updateTime test keeps the argument when bit 4 is clear, the same as the
     * others.
     */
    public SelectedPictureHistoryRecord(long autoId, long createTime, long updateTime, String userLocalFilePath, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0L : autoId, (mask & 2) != 0 ? 0L : createTime, (mask & 4) == 0 ? updateTime : 0L, (mask & 8) != 0 ? null : userLocalFilePath);
    }

    public SelectedPictureHistoryRecord() {
        // Mask 15 sets all four bits, producing a record with every number at zero and a null
        // path.
        this(0L, 0L, 0L, null, 15, null);
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SelectedPictureHistoryRecord) {
                SelectedPictureHistoryRecord record = (SelectedPictureHistoryRecord) obj;
                if (this.autoId != record.autoId || this.createTime != record.createTime || this.updateTime != record.updateTime || !Intrinsics.areEqual(this.userLocalFilePath, record.userLocalFilePath)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int hashCode = ((((Long.hashCode(this.autoId) * 31) + Long.hashCode(this.createTime)) * 31) + Long.hashCode(this.updateTime)) * 31;
        String path = this.userLocalFilePath;
        // The path is the only nullable field, so a null path adds 0 instead of throwing.
        return hashCode + (path == null ? 0 : path.hashCode());
    }

    public String toString() {
        return "SelectedPictureHistoryRecord(autoId=" + this.autoId + ", createTime=" + this.createTime + ", updateTime=" + this.updateTime + ", userLocalFilePath=" + this.userLocalFilePath + ')';
    }
}
