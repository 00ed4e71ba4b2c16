/*
 * Static helpers that write a 28-slot stats table and its int vectors into a FlatBufferBuilder and
 * return their offsets. The vectors must be finished before createFlatStats starts its table,
 * because a table cannot be built while another object is open and its offset fields point at data
 * that has already been written.
 */
package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class FlatStatsBuilder extends Table {
  /**
   * Elements are added from last to first because the builder writes back to front. For {1,2,3} it
   * adds 3, 2, 1, and the stored vector reads 1, 2, 3; each element is 4 bytes with 4-byte
   * alignment.
   */
  public static int createCountsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createTotalsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  public static int createFlatStats(FlatBufferBuilder builder,
      int $,
      long asit,
      short tzo,
      int mc,
      int sc,
      int fc,
      int wc,
      int btc,
      int sdtc,
      long etut,
      long eutut,
      int sfc,
      int tc,
      int cfc,
      int atc,
      int ebrc,
      int svfc,
      int ssdc,
      int sbc,
      int mtc,
      int ebc,
      int emc,
      int erc,
      int offset2,
      int itc,
      int mic,
      int oc) {
    // Fields are added largest first: longs, then 4-byte offsets and ints, then the short, which
    // keeps padding small. Any value equal to its default of 0 is left out and reads back as 0.
    builder.startTable(28);
    builder.addLong(11, eutut, 0);
    builder.addLong(10, etut, 0);
    builder.addLong(2, asit, 0);
    builder.addOffset(27, oc, 0);
    builder.addOffset(26, mic, 0);
    builder.addOffset(25, itc, 0);
    builder.addOffset(24, offset2, 0);
    builder.addOffset(23, erc, 0);
    builder.addOffset(22, emc, 0);
    builder.addOffset(21, ebc, 0);
    builder.addOffset(20, mtc, 0);
    builder.addOffset(19, sbc, 0);
    // Slots 8, 17 and 18 hold plain ints rather than offsets.
    builder.addInt(18, ssdc, 0);
    builder.addInt(17, svfc, 0);
    builder.addOffset(16, ebrc, 0);
    builder.addOffset(15, atc, 0);
    builder.addOffset(14, cfc, 0);
    builder.addOffset(13, tc, 0);
    builder.addOffset(12, sfc, 0);
    builder.addOffset(9, sdtc, 0);
    builder.addInt(8, btc, 0);
    builder.addOffset(7, wc, 0);
    builder.addOffset(6, fc, 0);
    builder.addOffset(5, sc, 0);
    builder.addOffset(4, mc, 0);
    // Slot 1 is given offset 0, which equals its default, so that slot stays empty.
    builder.addOffset(1, 0, 0);
    builder.addOffset(0, $, 0);
    builder.addShort(3, tzo, 0);
    return builder.endTable();
  }
  public static int createIdsVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, data.length, 4); for (int i = data.length - 1; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
  /**
   * The loop runs once with i = 0, so only data[0] is written whatever the array length, and an
   * empty array throws ArrayIndexOutOfBoundsException.
   */
  public static int createSingleVector(FlatBufferBuilder builder, int[] data) { builder.startVector(4, 1, 4); for (int i = 0; i >= 0; i--) builder.addInt(data[i]); return builder.endVector(); }
}
