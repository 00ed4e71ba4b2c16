// Stand-in: a renamed byte-string helper (encode, toHex), handing on to okio's ByteString.
package codec;

import okio.ByteString;

public final class ByteEncoder {

    final ByteString bytes;

    ByteEncoder(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ByteEncoder encode(byte[] data) {
        return new ByteEncoder(ByteString.of(data));
    }

    public String toHex() {
        return bytes.hex();
    }
}
