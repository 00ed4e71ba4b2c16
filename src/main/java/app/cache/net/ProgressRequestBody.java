/*
 * Wraps a MultipartBody so upload progress is reported while OkHttp writes it. writeTo routes the
 * body through a ForwardingSink that adds each chunk's size to bytesWritten and calls the listener
 * with the running count and the total before passing the bytes on. For a 20000-byte body written
 * in chunks of 8192, 8192 and 3616, the listener sees 8192, 16384 and 20000 against 20000.
 * bytesWritten is not reset, so a second writeTo continues counting from the previous total.
 */
package app.cache.net;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class ProgressRequestBody extends RequestBody {

    @NonNull
    public final MultipartBody body;
    @Nullable
    public final Function2<Long, Long, Unit> listener;
    public long bytesWritten;

    public ProgressRequestBody(@NonNull MultipartBody body, @Nullable Function2<? super Long, ? super Long, Unit> listener) {
        this.body = body;
        this.listener = (Function2<Long, Long, Unit>) listener;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        // OkHttp returns -1 when a part's length is unknown, and the listener then receives -1 as
        // the total.
        long contentLength = contentLength();
        BufferedSink pingSink = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                ProgressRequestBody.this.bytesWritten = ProgressRequestBody.this.bytesWritten + byteCount;
                Function2 listener = ProgressRequestBody.this.listener;
                if (listener != null) {
                    // Called before forwarding, so the reported count includes the chunk about to
                    // be written.
                    listener.invoke(bytesWritten, contentLength);
                }
                super.write(source, byteCount);
            }

        });
        body.writeTo(pingSink);
        // pingSink buffers its input; without this flush the last bytes would stay in the Okio
        // buffer and never reach sink.
        pingSink.flush();
    }
}
