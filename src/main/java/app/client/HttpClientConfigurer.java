/*
 * Contract for a hook that receives an OkHttpClient.Builder to adjust.
 */
package app.client;

import okhttp3.OkHttpClient;

public interface HttpClientConfigurer {
    void configure(OkHttpClient.Builder client);
}
