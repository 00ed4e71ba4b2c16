/*
 * Two-slot FlatBuffers table whose two fields each reference an object built earlier. createItem
 * fills both slots in one call.
 */
package app.cache.entry;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class ItemTable extends Table {
  /**
   * Both arguments must be offsets already built in this builder. Slot 1 is added before slot 0,
   * and a 0 offset leaves its slot absent.
   */
  public static int createItem(FlatBufferBuilder builder,
      int cacheEntry0,
      int cacheEntry1) {
    builder.startTable(2);
    ItemTable.addInt1(builder, cacheEntry1);
    ItemTable.addInt0(builder, cacheEntry0);
    return ItemTable.endItem(builder);
  }

  public static void addInt0(FlatBufferBuilder builder, int cacheEntryOffset) { builder.addOffset(0, cacheEntryOffset, 0); }
  public static void addInt1(FlatBufferBuilder builder, int cacheEntryOffset) { builder.addOffset(1, cacheEntryOffset, 0); }
  public static int endItem(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
