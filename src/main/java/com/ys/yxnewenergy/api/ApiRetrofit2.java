/*
 * Keeps a second lazily built singleton Retrofit client, set up like ApiRetrofit but with the HTTP
 * client from BaseApiRetrofit2, and exposes only the multipart file upload through it.
 */
package com.ys.yxnewenergy.api;

import com.ys.yxnewenergy.api.base.BaseApiRetrofit2;
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.factory.CustomGsonConverterFactory;
import com.ys.yxnewenergy.factory.StringConverterFactory;

import okhttp3.MultipartBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class ApiRetrofit2 extends BaseApiRetrofit2 {
    public static volatile ApiRetrofit2 mInstance;

    public MyApi mApi;

    private ApiRetrofit2() {
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(System.getProperty("api.url", "https://api.company.example")).
                client(getClient()).
                addConverterFactory(CustomGsonConverterFactory.create()).
                addConverterFactory(StringConverterFactory.create()).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        mApi = retrofit.create(MyApi.class);
    }

    /**
     * Uses the same double-checked locking as ApiRetrofit.getInstance; the two singletons are
     * independent, so each holds its own Retrofit and MyApi proxy.
     */
    public static ApiRetrofit2 getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit2.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit2();
                }
            }
        }
        return mInstance;
    }

    //上传
    public Observable<UpLoadBean> upload(MultipartBody.Part filePart) {
        // Passes the prepared multipart part through untouched; the request is sent when the
        // Observable is subscribed.
        return mApi.upload(filePart);
    }
}
