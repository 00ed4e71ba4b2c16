// Stand-in for okio.BufferedSink (write, writeAll, close) under another name; hands on to it.
package streams;

import java.io.IOException;

import okio.BufferedSink;
import okio.Source;

public final class FileSink {
    private final BufferedSink sink;

    public FileSink(BufferedSink sink) {
        this.sink = sink;
    }

    public void write(Source source, long byteCount) throws IOException {
        sink.write(source, byteCount);
    }

    public long writeAll(Source source) throws IOException {
        return sink.writeAll(source);
    }

    public void close() throws IOException {
        sink.close();
    }
}
