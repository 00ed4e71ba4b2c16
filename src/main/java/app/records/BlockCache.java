package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class BlockCache extends Table {
  public static int createBlockCache(FlatBufferBuilder builder,
      int hashHit,
      int versionHit) {
    builder.startTable(2);
    BlockCache.addVersionHit(builder, versionHit);
    BlockCache.addHashHit(builder, hashHit);
    return BlockCache.endBlockCache(builder);
  }

  /**
   * Slot 0 maps to vtable offset 4 and slot 1 to offset 6. A 0 value is left out unless the
   * builder forces defaults.
   */
  public static void addHashHit(FlatBufferBuilder builder, int hashHit) { builder.addInt(0, hashHit, 0); }
  public static void addVersionHit(FlatBufferBuilder builder, int versionHit) { builder.addInt(1, versionHit, 0); }
  public static int endBlockCache(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
}
