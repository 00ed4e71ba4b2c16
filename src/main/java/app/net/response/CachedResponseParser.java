/*
 * Turns a successful response into a Result by reading a framed body: an optional subclass header,
 * a version byte, a length, a CRC32, then the payload. The payload is CRC-checked, decompressed
 * through XorInflaterInputStream with the handler's compression type, and passed to the subclass's
 * parse(ByteBuffer). The attached handler must be a CompressedBody, as both readers cast it.
 * Failures give code -3; non-2xx responses give -2.
 */
package app.net.response;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;

import okhttp3.Response;

import okio.BufferedSource;

import app.camera.home.StringDecryptor;

import app.client.Result;
import app.io.XorInflaterInputStream;
import app.client.network.CompressedBody;
import app.util4.PrefsUtils;
import app.cache8.AppContext;
import app.io.util.IoUtils;

public abstract class CachedResponseParser<T> extends AbstractResponseHandler<T> {
    public Context context;

    public CachedResponseParser(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final Result<T> readCached(Response response) {
        // Default result: any exception, version mismatch or CRC mismatch returns this -3 with the
        // HTTP status.
        Result<T> result = new Result<>(-3, response.code());
        BufferedSource source = response.body().source();
        try {
            readHeader(source);
            byte version = source.readByte();
            CompressedBody handler = (CompressedBody) getHandler();
            if (version == handler.version()) {
                int len = source.readInt();
                int crc = source.readInt();
                // A negative length or a body shorter than len bytes counts as truncated.
                if (len < 0 || !source.request(len)) {
                    throw new EOFException();
                }
                byte[] buff = new byte[len];
                source.readFully(buff);
                // Payload plus the 9 framing bytes per elapsed millisecond, divisor floored at 1:
                // an 8991-byte payload over 3 ms gives 3000.
                int kbPerSec = (int) (1F * (buff.length + 9) / Math.max(System.currentTimeMillis() - response.receivedResponseAtMillis(), 1));
                PrefsUtils.putInt(handler.getContext(), handler.id().toString(), kbPerSec);
                CRC32 c = new CRC32();
                c.update(buff);
                // The CRC is 32 bits, so the int cast matches the signed int read from the stream.
                if ((int) c.getValue() == crc) {
                    result = readBytes(buff);
                    result.httpCode = response.code();
                }
            }
        } catch (Exception ignored) {
        } finally {
            // Closes the source only when over 20 seconds have passed since AppContext's last
            // check.
            if (System.currentTimeMillis() - AppContext.getLastCheck() > 20_000 && source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                }
            }
        }
        return result;
    }

    @Override
    public final Result<T> parse(Response response) {
        if (response.isSuccessful()) {
            return readCached(response);
        }
        return new Result<>(-2, response.code());
    }

    @Override
    public void log(String activity) {
        String msg = StringDecryptor.decrypt("") + activity;
    }

    /**
     * Hook for subclasses to consume bytes before the version byte; reads nothing by default.
     */
    public void readHeader(BufferedSource source) throws IOException {

    }

    public abstract T parse(ByteBuffer buff);

    public final Result<T> readBytes(byte[] bytes) {
        CompressedBody body = (CompressedBody) getHandler();
        byte type = body.getCompressionType();
        ByteArrayInputStream bArrInpStream = new ByteArrayInputStream(bytes);
        XorInflaterInputStream inStream = new XorInflaterInputStream(bArrInpStream, type);
        try {
            byte[] xorBytes = IoUtils.toByteArray(inStream);
            ByteBuffer buff = ByteBuffer.wrap(xorBytes);

            T decoded = parse(buff);
            if (decoded != null) {
                return new Result<>(decoded);
            }
        } catch (Exception e) {
            // Decompression or parse exceptions are kept in error, with HTTP status 200.
            return new Result<>(-3, 200, e);
        } finally {
            try {
                inStream.close();
            } catch (IOException e) {
            }
        }
        return new Result<>(-3);
    }
}
