// Stand-in for the hulk mediation SDK's (org.hulk.mediation) flatbuffer response payload table: one
// string field, the result data.
package org.hulk.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

public final class ResponseData extends Table {
    ResponseData __assign(int i, ByteBuffer bb) {
        __reset(i, bb);
        return this;
    }

    public String resultData() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public static int createResponseData(FlatBufferBuilder builder, int resultDataOffset) {
        builder.startTable(1);
        builder.addOffset(0, resultDataOffset, 0);
        return builder.endTable();
    }
}
