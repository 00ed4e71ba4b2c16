package app.records;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

@SuppressWarnings("unused")
public final class ArgChecks extends Table {
  public static int createArgChecks(FlatBufferBuilder builder,
      int argA,
      long argB,
      long argC) {
    // The two longs go in before the 4-byte offset, so the builder adds less alignment padding. A
    // value equal to the default (0, or 0L) is skipped unless defaults are forced, and that slot
    // is then absent.
    builder.startTable(3);
    ArgChecks.addArgC(builder, argC);
    ArgChecks.addArgB(builder, argB);
    ArgChecks.addArgA(builder, argA);
    return ArgChecks.endArgChecks(builder);
  }

  public static void addArgA(FlatBufferBuilder builder, int argA) { builder.addOffset(0, argA, 0); }
  public static void addArgB(FlatBufferBuilder builder, long argB) { builder.addLong(1, argB, 0L); }
  public static void addArgC(FlatBufferBuilder builder, long argC) { builder.addLong(2, argC, 0L); }
  public static int endArgChecks(FlatBufferBuilder builder) {
    int o = builder.endTable();
    return o;
  }
  public static int createLongVector(FlatBufferBuilder builder, long[] data) { builder.startVector(8, data.length, 8); for (int i = data.length - 1; i >= 0; i--) builder.addLong(data[i]); return builder.endVector(); }
}
