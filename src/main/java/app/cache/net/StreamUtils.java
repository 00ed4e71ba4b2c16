/*
 * Reads a whole InputStream into a byte array in one of three ways: as it is, through a gzip
 * decoder, or through a raw deflate decoder whose output is passed through text lines. Each method
 * returns null rather than throwing when reading or decoding fails. Each one releases its own
 * buffers and wrappers in a finally block.
 */
package app.cache.net;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;

import app.io.util.IoUtils;

public class StreamUtils {
    public static byte[] readFully(InputStream inputStream) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            // available() only sizes the initial buffer; when it returns 0 the output stream still
            // grows as bytes are written.
            byteArrayOutputStream = new ByteArrayOutputStream(inputStream.available());
            byte[] buffer = new byte[8000];
            while (true) {
                int count = inputStream.read(buffer);
                // A read of -1 at end of stream ends the loop; anything written before that is
                // kept.
                if (count <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, count);
            }
            byteArrayOutputStream.flush();
            return byteArrayOutputStream.toByteArray();
        } catch (Exception ignored) {
            return null;
        } finally {
            IoUtils.closeQuietly((Closeable) null);
            IoUtils.closeQuietly((Closeable) null);
            // toByteArray has already copied the data, so closing the output stream afterwards
            // cannot change the returned array.
            IoUtils.closeQuietly(byteArrayOutputStream);
        }
    }

    public static byte[] gunzip(InputStream inputStream) {
        GZIPInputStream gzip = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                gzip = new GZIPInputStream(inputStream);
                // The available() value used for sizing is small, at most 1 before end of stream,
                // so the buffer grows as data arrives.
                byteArrayOutputStream = new ByteArrayOutputStream(gzip.available());
                byte[] buffer = new byte[1024];
                while (true) {
                    // Up to 1024 decompressed bytes are read per pass, and only the count returned
                    // is copied.
                    int count = gzip.read(buffer, 0, 1024);
                    if (count == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, count);
                }
                byteArrayOutputStream.flush();
                return byteArrayOutputStream.toByteArray();
            } catch (Exception ignored) {
                return null;
            } finally {
                IoUtils.closeQuietly(gzip);
                IoUtils.closeQuietly(byteArrayOutputStream);
            }
    }

    public static byte[] inflate(InputStream inputStream) {
        InflaterInputStream inflaterInputStream = null;
        BufferedReader bufferedReader = null;
            try {
                // Raw deflate data without zlib header
                inflaterInputStream = new InflaterInputStream(inputStream, new Inflater(true));
                // The reader uses the platform default charset, and readLine drops line
                // terminators before the text is re-encoded as UTF-8; e.g. inflated "a\nb" returns
                // the bytes of "ab".
                bufferedReader = new BufferedReader(new InputStreamReader(inflaterInputStream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    sb.append(line);
                }
                // An empty stream gives an empty array rather than null; performRequest then
                // reports status -6.
                return sb.toString().getBytes(StandardCharsets.UTF_8);
            } catch (Exception ignored) {
                return null;
            } finally {
                IoUtils.closeQuietly((Closeable) null);
                IoUtils.closeQuietly(inflaterInputStream);
                IoUtils.closeQuietly(bufferedReader);
            }
    }
}
