package app.cache.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

/**
 * Encodes a request body for HttpRequestManager's modes, the counterpart of its readers: mode 1
 * raw deflate (applyFirst compresses, applySecond finishes), mode 2 gzip (transform).
 */
public final class PayloadEncoder {

    public byte[] data;
    public Deflater deflater;

    public PayloadEncoder(byte[] data) {
        this.data = data;
    }

    public void applyFirst() {
        deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        deflater.setInput(data);
        deflater.finish();
    }

    public void applySecond() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            out.write(buffer, 0, deflater.deflate(buffer));
        }
        deflater.end();
        data = out.toByteArray();
    }

    /**
     * Gzips the data at the given compression level; the second value is not used.
     */
    public void transform(final int level, int unused) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out) {
            {
                def.setLevel(level);
            }
        }) {
            gzip.write(data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        data = out.toByteArray();
    }

    public byte[] result() {
        return data;
    }
}
