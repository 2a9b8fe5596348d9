package com.ys.yxnewenergy.api.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/** BaseApiRetrofit's client (token header) with the longer timeouts uploads need. */
public class BaseApiRetrofit2 extends BaseApiRetrofit {

    @Override
    public OkHttpClient getClient() {
        return super.getClient().newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }
}
