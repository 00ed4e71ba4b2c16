/*
 * Wraps an input stream and adds the result of each read and skip call to the public bytesRead
 * counter, delegating every call to the wrapped stream; ApiRequest.upload wraps HTTP response
 * bodies in it before reading them fully.
 */
package app.cache.net.api;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class AdRegistry extends FilterInputStream {
    /**
     * Never reset, so it grows for the lifetime of the wrapper.
     */
    public long bytesRead = 0;
    public InputStream stream;

    public AdRegistry(InputStream in) {
        super(in);
        this.stream = in;
    }

    @Override
    public int read() throws IOException {
        int ch = stream.read();
        bytesRead++;
        return ch;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = stream.skip(n);
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = stream.read(b, off, len);
        bytesRead += read;
        return read;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int read = stream.read(b);
        bytesRead += read;
        return read;
    }
}
