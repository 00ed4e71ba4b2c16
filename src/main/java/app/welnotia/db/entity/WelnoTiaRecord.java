/*
 * Room entity mapped to user_ai_draw_record that declares no fields.
 */
package app.welnotia.db.entity;

import androidx.room.Entity;

@Entity(tableName = "user_ai_draw_record")
public final class WelnoTiaRecord {
}
