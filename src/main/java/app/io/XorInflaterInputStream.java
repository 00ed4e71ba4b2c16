package app.io;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.InflaterInputStream;

// Inflates a deflated stream whose bytes were xor-ed with a one-byte key.
public class XorInflaterInputStream extends InflaterInputStream {

    public XorInflaterInputStream(InputStream in, final byte key) {
        super(new FilterInputStream(in) {
            @Override
            public int read() throws IOException {
                int b = super.read();
                return b < 0 ? b : (b ^ key) & 0xFF;
            }

            @Override
            public int read(byte[] buf, int off, int len) throws IOException {
                int n = super.read(buf, off, len);
                for (int i = 0; i < n; i++) {
                    buf[off + i] ^= key;
                }
                return n;
            }
        });
    }
}
