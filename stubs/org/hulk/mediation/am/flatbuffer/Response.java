// Stand-in for the hulk mediation SDK's (org.hulk.mediation) flatbuffer response table: one field,
// the ResponseData table.
package org.hulk.mediation.am.flatbuffer;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class Response extends Table {
    public static Response getRootAsResponse(ByteBuffer bb) {
        bb.order(ByteOrder.LITTLE_ENDIAN);
        Response response = new Response();
        response.__reset(bb.getInt(bb.position()) + bb.position(), bb);
        return response;
    }

    public ResponseData data() {
        int o = __offset(4);
        return o != 0 ? new ResponseData().__assign(__indirect(o + bb_pos), bb) : null;
    }

    public static int createResponse(FlatBufferBuilder builder, int dataOffset) {
        builder.startTable(1);
        builder.addOffset(0, dataOffset, 0);
        return builder.endTable();
    }
}
