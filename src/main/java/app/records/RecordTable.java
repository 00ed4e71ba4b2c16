/*
 * Builds and reads a FlatBuffers record table of ten fields: an int id, three bytes, a long stamp,
 * string offsets for owner, label and note, and two vectors of string offsets. Callers create the
 * strings and vectors first with the vector helpers, then call createRecordTable, which fills
 * every slot and returns the table offset. On the read side, getRootAsRecordTable binds an
 * instance. Scalar getters give 0 and string getters give null for absent fields, and vector
 * elements are read by index, with the matching length method giving the bound.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RecordTable extends Table {
  public static void addLevel(FlatBufferBuilder builder, byte level) { builder.addByte(2, level, 0); }
  public static void addTags(FlatBufferBuilder builder, int tagsOffset) { builder.addOffset(1, tagsOffset, 0); }
  /**
   * Elements are four-byte offsets aligned to four. The builder writes back to front, so the loop
   * adds the last element first: for data {a, b, c} it adds c, b, a, and getTags(0) later reads a.
   */
  public static int createTagsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static void addStamp(FlatBufferBuilder builder, long stamp) { builder.addLong(8, stamp, 0L); }
  public static void addNote(FlatBufferBuilder builder, int noteOffset) { builder.addOffset(9, noteOffset, 0); }
  public static RecordTable getRootAsRecordTable(ByteBuffer _bb, RecordTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public static int endRecordTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addMode(FlatBufferBuilder builder, byte mode) { builder.addByte(4, mode, 0); }


  public static int createRecordTable(
  FlatBufferBuilder builder,
      int id,
      int tagsOffset,
      byte level,
      byte kind,
      byte mode,
      int itemsOffset,
      int ownerOffset,
      int labelOffset,
      long stamp,
      int noteOffset
  ) {
    // Ten covers slots 0 through 9. The long goes first, then the offsets and the id, then the
    // three bytes, which keeps padding small.
    builder.startTable(10);
    RecordTable.addStamp(builder, stamp);
    RecordTable.addNote(builder, noteOffset);
    RecordTable.addLabel(builder, labelOffset);
    RecordTable.addOwner(builder, ownerOffset);
    RecordTable.addItems(builder, itemsOffset);
    RecordTable.addTags(builder, tagsOffset);
    RecordTable.addId(builder, id);
    RecordTable.addMode(builder, mode);
    RecordTable.addKind(builder, kind);
    RecordTable.addLevel(builder, level);

    final var offset = RecordTable.endRecordTable(builder);
    return offset;
  }
  public static void addId(FlatBufferBuilder builder, int id) { builder.addInt(0, id, 0); }
  public static int createItemsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static int createRefsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addOffset(data[i]); return builder.endVector(); }
  public static RecordTable getRootAsRecordTable(ByteBuffer _bb) { return getRootAsRecordTable(_bb, new RecordTable()); }
  public static void addLabel(FlatBufferBuilder builder, int labelOffset) { builder.addOffset(7, labelOffset, 0); }
  public static void addItems(FlatBufferBuilder builder, int itemsOffset) { builder.addOffset(5, itemsOffset, 0); }
  public static void addOwner(FlatBufferBuilder builder, int ownerOffset) { builder.addOffset(6, ownerOffset, 0); }
  public static void addKind(FlatBufferBuilder builder, byte kind) { builder.addByte(3, kind, 0); }


  /**
   * Elements are four bytes apart, so element j sits at the vector start plus j × 4. j must lie
   * between 0 and tagsLength() − 1, because no bound is checked here.
   */
  public String getTags(int j) { int o = __offset(6); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public String getLabel() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public byte getKind() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public byte getLevel() { int o = __offset(8); return o != 0 ? bb.get(o + bb_pos) : 0; }

  public RecordTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }


  public long getStamp() { int o = __offset(20); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  /**
   * Gives 0 when the tags field was left out, so a loop over getTags then runs zero times.
   */
  public int tagsLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public String getItems(int j) { int o = __offset(14); return o != 0 ? __string(__vector(o) + j * 4) : null; }
  public byte getMode() { int o = __offset(12); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public String getNote() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public String getOwner() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public int itemsLength() { int o = __offset(14); return o != 0 ? __vector_len(o) : 0; }
}
