package app.ads.callback.loader

import android.content.Context

/**
 * Builds the ad-mapping request message for this app and the given token.
 */
object ApiService {
    // The message bytes, or a failed result holding the error (FlatBufferRequest's raw result).
    fun fetch(context: Context, token: String?): Any? =
        FlatBufferRequest.buildRequest(ToastUtils.Companion.build(context, token))
}
