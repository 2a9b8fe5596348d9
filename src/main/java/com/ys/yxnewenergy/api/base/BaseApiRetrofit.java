/*
 * Builds the OkHttp client for API calls. It sets 15-second connect and read timeouts and adds an
 * interceptor that sets a token header on every request.
 */
package com.ys.yxnewenergy.api.base;

import com.ys.yxnewenergy.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApiRetrofit {

    /**
     * Each call builds a new client. The lambda reads the token per request, so a token stored
     * after the client was built is still sent, and header() replaces any token header already
     * present.
     */
    public OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", Constant.getData("token")).build()))
                .build();
    }
}
