/*
 * Static stream helpers. The copy methods move bytes from an InputStream to an OutputStream
 * through one reused buffer and return the byte count. read and readFully fill an array from a
 * stream, and toByteArray collects a whole stream in memory through copyAsInt. Each typed
 * closeQuietly overload passes its argument on to the Closeable version, which ignores null and
 * swallows IOException.
 */
package app.io.util;

import app.io.util.ActivityAttachListener.stream.ActivityAttachListener;
import app.cache.stream.ExpandingByteStream;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;

public class IoUtils {
    static {
        // The values computed here are not kept.
        char separatorChar = File.separatorChar;
        ActivityAttachListener buffer = new ActivityAttachListener(4);
        PrintWriter writer = new PrintWriter(buffer);
        writer.println();
        buffer.toString();
        writer.close();
    }

    public static void closeQuietly(Writer w) {
        // The cast sends the call to the Closeable overload; without it the call would resolve to
        // this Writer overload again and recurse without end.
        closeQuietly((java.io.Closeable) w);
    }

    public static int copyAsInt(InputStream in, OutputStream out) throws IOException {
        // The whole stream is copied before the size check, so a stream of 3,000,000,000 bytes is
        // fully written and then reported as -1 rather than as a wrapped negative int.
        long l = copy(in, out);
        if (l > Integer.MAX_VALUE) {
            return -1;
        } else {
            return (int) l;
        }
    }

    public static void closeQuietly(InputStream stream) {
        // Same cast as the Writer overload, for the same reason.
        closeQuietly((java.io.Closeable) stream);
    }

    public static void closeQuietly(Closeable c) {
        // A null argument is ignored, so callers can pass a stream that was never opened.
        if (c == null) {
            return;
        }
        try {
            // Only IOException is swallowed; a RuntimeException thrown by close still propagates.
            c.close();
        } catch (IOException e) {
        }
    }

    public static void closeQuietly(OutputStream stream) {
        closeQuietly((java.io.Closeable) stream);
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        // Each call allocates a new 4096-byte buffer.
        return copy(in, out, 4096);
    }

    public static long copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        long total = 0;
        for (;;) {
            // read may fill only part of the buffer, so only the first c bytes are written below.
            int c = in.read(buffer);
            if (c == -1) {
                break;
            }
            out.write(buffer, 0, c);
            // total is a long, so counts past Integer.MAX_VALUE do not overflow.
            total += c;
        }
        return total;
    }

    public static long copy(InputStream in, OutputStream out, int bufferSize) throws IOException {
        return copy(in, out, new byte[bufferSize]);
    }

    public static void readFully (InputStream in, byte[] destination) throws IOException {
        readFully(in, destination, 0, destination.length);
    }

    public static void readFully (InputStream in, byte[] destination, int offset, int length)
            throws IOException {
        int read = read (in, destination, offset, length);
        // Example: length 10 with 6 bytes left in the stream gives read 6 and an EOFException with
        // "Length to read: 10 actual: 6".
        if (read != length) {
            throw new EOFException("Length to read: " + length + " actual: " + read);
        }
    }

    public static int read (InputStream in, byte[] destination, int offset, int length)
            throws IOException {
        if (length < 0) {
            throw new IllegalArgumentException("Length must not be negative: " + length);
        }
        int read = 0;
        // The loop is needed because one in.read may return fewer bytes than asked for. It stops
        // early at end of stream, so the result can be below length. A length of 0 returns 0
        // without reading.
        while (read < length) {
            int count = in.read(destination, offset + read, length - read);
            if (count == -1) {
                break;
            }
            read += count;
        }
        return read;
    }

    public static byte[] toByteArray(InputStream in) throws IOException {
        ExpandingByteStream bytes = new ExpandingByteStream();
        // The returned count is not used; the bytes are collected up to end of stream either way.
        IoUtils.copyAsInt(in, bytes);
        return bytes.toByteArray();
    }

    public static void closeQuietly(Closeable... closeables) {
        // A null array returns at once, and null elements are skipped by the single-Closeable
        // overload.
        if (closeables == null) return;
        for (java.io.Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    public static void closeQuietly(Reader stream) {
        closeQuietly((java.io.Closeable) stream);
    }
}
