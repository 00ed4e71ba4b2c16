// Stand-in for okio.Okio (sink, buffer) under another name; hands on to it.
package streams;

import java.io.File;
import java.io.FileNotFoundException;

import okio.Okio;
import okio.Sink;

public final class SinkUtils {
    public static Sink sink(File file) throws FileNotFoundException {
        return Okio.sink(file);
    }

    public static FileSink buffer(Sink sink) {
        return new FileSink(Okio.buffer(sink));
    }
}
