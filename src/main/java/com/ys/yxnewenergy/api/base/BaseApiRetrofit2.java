package com.ys.yxnewenergy.api.base;

import com.ys.yxnewenergy.utils.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class BaseApiRetrofit2 {

    public OkHttpClient getClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", Constant.getData("token")).build()))
                .build();
    }
}
