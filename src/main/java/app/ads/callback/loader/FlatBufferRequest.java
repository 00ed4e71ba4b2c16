/*
 * Serializes the JSON held by a ToastUtils into a FlatBuffers InletRequest and passes the bytes to
 * ProtocolResponse. It returns either that result or a Kotlin failure value, and CopyDialog.show
 * receives the outcome on both paths.
 */
package app.ads.callback.loader;

import com.google.flatbuffers.FlatBufferBuilder;

import org.hulk.mediation.am.flatbuffer.InletRequest;
import org.hulk.mediation.am.flatbuffer.parser.ProtocolResponse;

import AppConstants.CopyDialog;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.camera.home.StringDecryptor;

public final class FlatBufferRequest {
    public static final Object buildRequest(ToastUtils toastUtils) {
        // Fails on a null argument before any building starts.
        Intrinsics.checkNotNull(toastUtils, StringDecryptor.decrypt(""));

        Object obj;

        try {
            FlatBufferBuilder builder = new FlatBufferBuilder();
            int jsonOffset = builder.createString(toastUtils.getJson().toString());
            int request = InletRequest.createInletRequest(builder, jsonOffset);

            // finish must come before sizedByteArray, which copies only the finished buffer.
            builder.finish(request);

            byte[] buffer = builder.sizedByteArray();
            obj = new ProtocolResponse(buffer).serialize((byte) 81);
            CopyDialog.show(obj);
        } catch (Throwable throwable) {
            // Any throwable from building or serializing becomes a Result failure object instead
            // of propagating, so callers must check which kind of Object came back.
            obj = ResultKt.createFailure(throwable);
            CopyDialog.show(obj);
        }

        return obj;
    }
}
