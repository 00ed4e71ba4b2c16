// Stand-in for the hulk mediation SDK's (org.hulk.mediation) message writer: a message is one byte,
// the protocol version, followed by the finished flatbuffer.
package org.hulk.mediation.am.flatbuffer.parser;

public class ProtocolResponse {
    private final byte[] payload;

    public ProtocolResponse(byte[] payload) {
        this.payload = payload;
    }

    public byte[] serialize(byte version) {
        byte[] message = new byte[payload.length + 1];
        message[0] = version;
        System.arraycopy(payload, 0, message, 1, payload.length);
        return message;
    }
}
