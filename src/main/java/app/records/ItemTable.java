/*
 * Builds and reads a FlatBuffers table of thirteen fields: five string offsets, two ints, five
 * longs and a flag byte. The builder does not allow nested objects, so the strings must be created
 * in it before createItemTable starts the table. createItemTable then fills every slot and returns
 * the table offset. getRootAsItemTable binds an instance to a finished buffer, and the getters
 * read fields by vtable slot, giving 0 or null for fields left out.
 */
package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ItemTable extends Table {
  /**
   * Slot 7 sits at vtable offset 4 + 2 × 7 = 18, the value a reader passes to __offset.
   */
  public static void addAmount(FlatBufferBuilder builder, long amount) { builder.addLong(7, amount, 0L); }
  /**
   * Passing 0 as the offset leaves the field out, so getTitle then returns null.
   */
  public static void addTitle(FlatBufferBuilder builder, int titleOffset) { builder.addOffset(0, titleOffset, 0); }
  public static void addDescription(FlatBufferBuilder builder, int descriptionOffset) { builder.addOffset(4, descriptionOffset, 0); }
  public static void addCode(FlatBufferBuilder builder, int codeOffset) { builder.addOffset(1, codeOffset, 0); }
  public static void addWeight(FlatBufferBuilder builder, long weight) { builder.addLong(8, weight, 0L); }
  public static ItemTable getRootAsItemTable(ByteBuffer _bb, ItemTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  public static void addFlag(FlatBufferBuilder builder, byte flag) { builder.addByte(3, flag, 0); }


  public static int createItemTable(
      FlatBufferBuilder builder,
      int titleOffset,
      int codeOffset,
      int count,
      byte flag,
      int descriptionOffset,
      int sku,
      int rank,
      long amount,
      long weight,
      long rate,
      long stock,
      int nameOffset,
      long created
  ) {
    // Thirteen covers slots 0 through 12. Longs go first, then the four-byte offsets and ints,
    // then the byte, which keeps alignment padding small.
    builder.startTable(13);
    ItemTable.addCreated(builder, created);
    ItemTable.addStock(builder, stock);
    ItemTable.addRate(builder, rate);
    ItemTable.addWeight(builder, weight);
    ItemTable.addAmount(builder, amount);
    ItemTable.addName(builder, nameOffset);
    ItemTable.addRank(builder, rank);
    ItemTable.addSku(builder, sku);
    ItemTable.addDescription(builder, descriptionOffset);
    ItemTable.addCount(builder, count);
    ItemTable.addCode(builder, codeOffset);
    ItemTable.addTitle(builder, titleOffset);
    ItemTable.addFlag(builder, flag);

    // endTable writes the vtable and returns the table's offset, which a parent table or the
    // finish step needs.
    final var offset = ItemTable.endItemTable(builder);
    return offset;
  }
  public static int endItemTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static void addCount(FlatBufferBuilder builder, int count) { builder.addInt(2, count, 0); }
  public static ItemTable getRootAsItemTable(ByteBuffer _bb) { return getRootAsItemTable(_bb, new ItemTable()); }
  public static void addCreated(FlatBufferBuilder builder, long created) { builder.addLong(12, created, 0L); }
  public static void addStock(FlatBufferBuilder builder, long stock) { builder.addLong(10, stock, 0L); }
  /**
   * The value is stored as a string offset, matching the way getSku reads it through __string.
   */
  public static void addSku(FlatBufferBuilder builder, int skuOffset) { builder.addOffset(5, skuOffset, 0); }
  public static void addName(FlatBufferBuilder builder, int nameOffset) { builder.addOffset(11, nameOffset, 0); }
  public static void addRate(FlatBufferBuilder builder, long rate) { builder.addLong(9, rate, 0L); }
  public static void addRank(FlatBufferBuilder builder, int rank) { builder.addInt(6, rank, 0); }


  public byte getFlag() { int o = __offset(10); return o != 0 ? bb.get(o + bb_pos) : 0; }
  public long getStock() { int o = __offset(24); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public int getCount() { int o = __offset(8); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  /**
   * Each call decodes the stored UTF-8 bytes into a new String, so a caller that reads the name
   * often may keep the result.
   */
  public String getName() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public long getRate() { int o = __offset(22); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getDescription() { int o = __offset(12); return o != 0 ? __string(o + bb_pos) : null; }

  /**
   * bb_pos is the absolute index of the table in bb, and every getter adds its field's relative
   * position to it.
   */
  public ItemTable init(int _i, ByteBuffer _bb) {
    bb_pos = _i;
    bb = _bb;
    return this;
  }


  public String getCode() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String getTitle() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public int getRank() { int o = __offset(16); return o != 0 ? bb.getInt(o + bb_pos) : 0; }
  public long getCreated() { int o = __offset(28); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public String getSku() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
}
