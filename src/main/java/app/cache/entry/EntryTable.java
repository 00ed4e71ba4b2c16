/*
 * Read-only FlatBuffers view over one table record, where each getter reads the field at the
 * vtable offset given in its name.
 */
package app.cache.entry;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EntryTable extends Table {
  /**
   * This must run before any getter. It points the view at table position _i inside _bb and
   * returns this, so one instance can be reused across records.
   */
  public EntryTable init(int _i, ByteBuffer _bb) {bb_pos = _i; bb = _bb; return this;}

  /**
   * __offset returns 0 when the field is absent from the vtable, and the getter then falls back to
   * null or 0. Strings are decoded from the buffer on each call.
   */
  public String getString4() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString6() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString8() { int o = __offset(8); return o != 0 ? __string(o + bb_pos) : null; }
  /**
   * A vtable offset maps to slot (offset - 4) / 2, so offset 10 is slot 3 and offset 14 is slot 5.
   */
  public long getLong10() { int o = __offset(10); return o != 0 ? bb.getLong(o + bb_pos) : 0L; }
  public short getShort12() { int o = __offset(12); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String getString14() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public short getShort16() { int o = __offset(16); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public short getShort18() { int o = __offset(18); return o != 0 ? bb.getShort(o + bb_pos) : 0; }
  public String getString20() { int o = __offset(20); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString22() { int o = __offset(22); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString24() { int o = __offset(24); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString26() { int o = __offset(26); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString28() { int o = __offset(28); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString30() { int o = __offset(30); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString32() { int o = __offset(32); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString34() { int o = __offset(34); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString36() { int o = __offset(36); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString38() { int o = __offset(38); return o != 0 ? __string(o + bb_pos) : null; }
  public String getString40() { int o = __offset(40); return o != 0 ? __string(o + bb_pos) : null; }
}
