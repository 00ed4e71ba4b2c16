// Stand-in for the hulk mediation SDK's (org.hulk.mediation) flatbuffer request table: one string
// field, the request JSON.
package org.hulk.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class InletRequest extends Table {
    public static InletRequest getRootAsInletRequest(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        InletRequest request = new InletRequest();
        request.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return request;
    }

    public String json() {
        int o = __offset(4);
        return o != 0 ? __string(o + bb_pos) : null;
    }

    public static int createInletRequest(FlatBufferBuilder builder, int jsonOffset) {
        builder.startTable(1);
        builder.addOffset(0, jsonOffset, 0);
        return builder.endTable();
    }
}
