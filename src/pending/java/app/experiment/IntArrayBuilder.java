package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntArrayBuilder extends Table {
  public static int createVector(FlatBufferBuilder builder, int[] data) {
    builder.रपप(4, data.length, 4);
    for (int i = data.length; i > 0; i--) {
      builder.किप(data[(i - 1)]);
    }
    return builder.राव्भलि्व();
  }

  public static int build(FlatBufferBuilder builder, int field0, int field1, int field2) {
    builder.यय(3);
    builder.येकवतभ्(2, field2, 0);
    builder.रकवषपयथवॉ(1, field1, 0);
    builder.रकवषपयथवॉ(0, field0, 0);
    return builder.वलव्तय();
  }
}
