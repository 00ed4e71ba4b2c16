/*
 * Writes a seven-field FlatBuffers table of width, height, depth, scale, margin, limit and an
 * enabled byte. createSettingsTable opens seven slots, adds every field through its helper and
 * returns the table offset. The class defines no getters.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SettingsTable extends Table {
  public static void addLimit(FlatBufferBuilder builder, int limit) { builder.addInt(5, limit, 0); }
  public static void addMargin(FlatBufferBuilder builder, int margin) { builder.addInt(4, margin, 0); }
  /**
   * A scale of 0 equals the default and is normally left unwritten.
   */
  public static void addScale(FlatBufferBuilder builder, short scale) { builder.addShort(3, scale, 0); }
  public static void addDepth(FlatBufferBuilder builder, int depth) { builder.addOffset(2, depth, 0); }


  public static int createSettingsTable(
      FlatBufferBuilder builder,
      int width,
      int height,
      int depth,
      short scale,
      int margin,
      int limit,
      byte enabled
  ) {
    // Four-byte fields go first, then the short scale, then the byte, which keeps padding small.
    // Seven matches slots 0 through 6.
    builder.startTable(7);
    SettingsTable.addLimit(builder, limit);
    SettingsTable.addMargin(builder, margin);
    SettingsTable.addDepth(builder, depth);
    SettingsTable.addHeight(builder, height);
    SettingsTable.addWidth(builder, width);
    SettingsTable.addScale(builder, scale);
    SettingsTable.addEnabled(builder, enabled);

    final var offset = SettingsTable.endSettingsTable(builder);
    return offset;
  }
  public static int endSettingsTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addEnabled(FlatBufferBuilder builder, byte enabled) { builder.addByte(6, enabled, 0); }
  public static void addWidth(FlatBufferBuilder builder, int width) { builder.addOffset(0, width, 0); }
  public static void addHeight(FlatBufferBuilder builder, int height) { builder.addOffset(1, height, 0); }
}
