/*
 * Builds a request from the token, posts it, decodes the flatbuffer reply and reports the product
 * id / ad position mapping to the given consumers. Control goes from load to fetchAdMapping, which
 * gets request bytes from ApiService.fetch and unwraps them through PhotoDelegate. It then sends
 * them with ConfigRegistrarThree.ApiService and finishes in the Retrofit callback. That callback
 * uses readResult and Raptor. Results arrive asynchronously through the consumers, never as a
 * return value.
 */
package app.ads.callback.loader

import android.app.Application
import androidx.core.util.Consumer
import app.cache8.AppContext
import app.camera.home.StringDecryptor
import app.ads.callback.loader.ApiService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.hulk.mediation.am.flatbuffer.Response
import org.hulk.mediation.am.flatbuffer.parser.ProtocolRequest
import retrofit2.Call
import retrofit2.Callback
import app.ads.callback.loader.Raptor

/**
 * Public entry point; it passes all three arguments unchanged to fetchAdMapping.
 */
fun load(token: String?, success: Consumer<StringTable?>, failure: Consumer<Throwable?>) = fetchAdMapping(token, success, failure)

// Decodes the flatbuffer response and returns its result payload.
private fun readResult(responseBody: ResponseBody): String? {
    // bytes() reads the whole body, so the body can be consumed only once. Null data or result
    // data yields null.
    return (ProtocolRequest(
        responseBody.bytes(), Response::class.java
    ).deserialize(81.toByte()) as Response).data()?.resultData()
}

// Builds the request body, posts it and hands the resolved product id / ad position mapping to success.
private fun fetchAdMapping(token: String?, success: Consumer<StringTable?>, failure: Consumer<Throwable?>) {
    val applicationCtx: Application = AppContext.get()
    // If fetching the bytes or building the body fails, failure receives the error and no request
    // is sent.
    PhotoDelegate.unwrap(ApiService.fetch(applicationCtx, token))
        .mapCatching { bytes ->
            bytes.toRequestBody(StringDecryptor.decrypt("").toMediaType())
        }
        .onFailure { failure.accept(it) }
        .onSuccess { requestBody ->
            val postResult = ConfigRegistrarThree.ApiService.send(body = requestBody)
            // enqueue returns at once; Retrofit delivers the callback on its callback executor,
            // which is the main thread by default on Android.
            postResult.enqueue(object : Callback<ResponseBody?> {
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    failure.accept(t)
                }

                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: retrofit2.Response<ResponseBody?>
                ) {
                    // A non-2xx status is reported as a failure whose message ends with the status
                    // code and a period.
                    if (!response.isSuccessful) {
                        failure.accept(Exception(StringDecryptor.decrypt("") + response.code() + "."))
                        return
                    }
                    val responseBody = response.body()
                    // A successful status with an empty body is also treated as a failure.
                    if (responseBody == null) {
                        failure.accept(Exception(StringDecryptor.decrypt("")))
                    } else {
                        val cacheContent = readResult(responseBody)
                        PageCache.log(StringDecryptor.decrypt(""), cacheContent)
                        val join = Raptor.resolveProductIdToAdPosIdMapping(cacheContent)
                        // A missing mapping is reported as success with null, not as a failure.
                        if (join == null) {
                            success.accept(null)
                        } else {
                            // The pair's parts are passed in swapped order, and a null first
                            // becomes empty: Pair(null, "x") gives StringTable("x", "").
                            success.accept(
                                StringTable(join.second, join.first ?: "")
                            )
                        }
                    }
                }
            })
        }
}
