package app.experiment;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class IntVectorHelper extends Table {
    public static int createStatsRecord(FlatBufferBuilder builder, int field0, long field2, short field3, int field4, int field5, int field6, int field7, int field8, int field9, long field10, long field11, int field12, int field13, int field14, int field15, int field16, int field17, int field18, int field19, int field20, int field21, int field22, byte field23, int field24, int field25, int field26, int field27) {
        builder.यय(28);
        builder.addLong(11, field11, 0);
        builder.addLong(10, field10, 0);
        builder.addLong(2, field2, 0);
        builder.रकवषपयथवॉ(27, field27, 0);
        builder.रकवषपयथवॉ(26, field26, 0);
        builder.रकवषपयथवॉ(25, field25, 0);
        builder.रकवषपयथवॉ(24, field24, 0);
        builder.रकवषपयथवॉ(22, field22, 0);
        builder.रकवषपयथवॉ(21, field21, 0);
        builder.रकवषपयथवॉ(20, field20, 0);
        builder.रकवषपयथवॉ(19, field19, 0);
        builder.रकवषपयथवॉ(18, field18, 0);
        builder.येकवतभ्(17, field17, 0);
        builder.रकवषपयथवॉ(16, field16, 0);
        builder.रकवषपयथवॉ(15, field15, 0);
        builder.येकवतभ्(14, field14, 0);
        builder.रकवषपयथवॉ(13, field13, 0);
        builder.रकवषपयथवॉ(12, field12, 0);
        builder.रकवषपयथवॉ(9, field9, 0);
        builder.येकवतभ्(8, field8, 0);
        builder.रकवषपयथवॉ(7, field7, 0);
        builder.रकवषपयथवॉ(6, field6, 0);
        builder.रकवषपयथवॉ(5, field5, 0);
        builder.रकवषपयथवॉ(4, field4, 0);
        builder.रकवषपयथवॉ(1, 0, 0);
        builder.रकवषपयथवॉ(0, field0, 0);
        builder.addShort(3, field3, 0);
        builder.addByte(23, field23, 0);
        return builder.वलव्तय();
    }

    public static int createVector(FlatBufferBuilder builder, int[] data) {
        builder.रपप(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.तपयाकसक(data[(i - 1)]);
        }
        return builder.राव्भलि्व();
    }

    public static int createVectorTwo(FlatBufferBuilder builder, int[] data) {
        builder.रपप(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.तपयाकसक(data[(i - 1)]);
        }
        return builder.राव्भलि्व();
    }

    public static int createVectorThree(FlatBufferBuilder builder, int[] data) {
        builder.रपप(4, data.length, 4);
        for (int i = data.length; i > 0; i--) {
            builder.तपयाकसक(data[(i - 1)]);
        }
        return builder.राव्भलि्व();
    }
}
