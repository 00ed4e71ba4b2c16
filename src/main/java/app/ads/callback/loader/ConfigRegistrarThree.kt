package app.ads.callback.loader

import app.host.config.HostConfig
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The ad server's mapping endpoint: takes the request message, answers the mapping message.
 */
object ConfigRegistrarThree {
    interface Service {
        @POST("v1/ad/mapping")
        fun send(@Body body: RequestBody): Call<ResponseBody?>
    }

    val ApiService: Service by lazy {
        Retrofit.Builder().baseUrl(HostConfig.Companion().resolve("https://ad.app.example/"))
            .build().create(Service::class.java)
    }
}
