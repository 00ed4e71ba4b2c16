// Stand-in for the hulk mediation SDK's (org.hulk.mediation) message reader: checks the version byte
// that ProtocolResponse writes and reads the flatbuffer after it as the given table type.
package org.hulk.mediation.am.flatbuffer.parser;

import java.nio.ByteBuffer;

public class ProtocolRequest {
    private final byte[] message;
    private final Class<?> type;

    public ProtocolRequest(byte[] message, Class<?> type) {
        this.message = message;
        this.type = type;
    }

    public Object deserialize(byte version) throws Exception {
        if (message.length < 1 || message[0] != version) {
            throw new IllegalArgumentException("unknown protocol version");
        }
        ByteBuffer buffer = ByteBuffer.wrap(message, 1, message.length - 1).slice();
        return type.getMethod("getRootAs" + type.getSimpleName(), ByteBuffer.class).invoke(null, buffer);
    }
}
