/*
 * FlatBuffers table reader over a ByteBuffer. init binds the reader to a table position, and each
 * getter looks up its vtable slot through __offset and reads relative to bb_pos. A field missing
 * from the vtable (offset 0) yields null for strings and 0 for ints, so shorter buffers read
 * without errors. The number in each name is the vtable byte offset 4 + 2n of field n, e.g.
 * stringField4 is field 0 and intField40 is field 18.
 */
package app.experiment;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class EventRecord extends Table {
  /**
   * Must run before any getter; it returns this so one instance can be reused for successive
   * records.
   */
  public final EventRecord init(int _i, ByteBuffer _bb) {
    this.bb = _bb;
    this.bb_pos = _i;
    return this;
  }

  public final String stringField4() {
    int o = this.__offset(4);
    // __string follows the stored relative offset to a length-prefixed UTF-8 string and builds a
    // new String on each call.
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final int intField6() {
    int o = this.__offset(6);
    // Scalar ints are stored inline, so the value is read directly at the field position.
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }

  public final String stringField8() {
    int o = this.__offset(8);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField10() {
    int o = this.__offset(10);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField12() {
    int o = this.__offset(12);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final int intField14() {
    int o = this.__offset(14);
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }

  public final String stringField16() {
    int o = this.__offset(16);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField18() {
    int o = this.__offset(18);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField20() {
    int o = this.__offset(20);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField22() {
    int o = this.__offset(22);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField24() {
    int o = this.__offset(24);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField26() {
    int o = this.__offset(26);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField28() {
    int o = this.__offset(28);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField30() {
    int o = this.__offset(30);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField32() {
    int o = this.__offset(32);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField34() {
    int o = this.__offset(34);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField36() {
    int o = this.__offset(36);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final String stringField38() {
    int o = this.__offset(38);
    return o != 0 ? this.__string(o + this.bb_pos) : null;
  }

  public final int intField40() {
    int o = this.__offset(40);
    return o != 0 ? this.bb.getInt(o + this.bb_pos) : 0;
  }
}
