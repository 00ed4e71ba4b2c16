/*
 * Builds a one-slot table whose slot 0 holds v as an offset, left out when v is 0.
 */
package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class SingleIntBuilder extends Table {
  public static int create(FlatBufferBuilder builder, int v) {
    builder.startTable(1);
    builder.addOffset(0, v, 0);
    return builder.endTable();
  }
}
