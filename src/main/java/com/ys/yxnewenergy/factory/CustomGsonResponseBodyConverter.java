/*
 * Retrofit response converter that checks a status envelope before decoding the payload. The body
 * is read once into a string and parsed as HttpStatus. If isCodeInvalid() is true, an ApiException
 * carrying the code and message is thrown, which an RxJava subscriber such as BaseSubscriber gets
 * in onError and passes to ApiErrorHelper. Otherwise the same string is turned back into a reader
 * and decoded by the given TypeAdapter.
 */
package com.ys.yxnewenergy.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.ys.yxnewenergy.bean.ApiException;
import com.ys.yxnewenergy.bean.HttpStatus;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import retrofit2.Converter;

public class CustomGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    CustomGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        // string() consumes the stream, so the text is kept here and reused for both parses.
        String response = responseBody.string();
        HttpStatus httpStatus = gson.fromJson(response, HttpStatus.class);
        if (httpStatus.isCodeInvalid()) {
            // Closed here because the throw skips the finally block further down.
            responseBody.close();
            throw new ApiException(httpStatus.getCode(), httpStatus.getMessage());
        } else {
            MediaType mediaType = responseBody.contentType();
            // Falls back to UTF-8 when there is no content type or it names no charset; the same
            // charset encodes and decodes the text, so it round-trips.
            Charset charset = mediaType != null?mediaType.charset(Util.UTF_8):Util.UTF_8;
            ByteArrayInputStream bis = new ByteArrayInputStream(response.getBytes(charset));
            InputStreamReader reader = new InputStreamReader(bis, charset);
            JsonReader jsonReader = this.gson.newJsonReader(reader);

            T result;
            try {
                result = this.adapter.read(jsonReader);
            } finally {
                responseBody.close();
            }

            return result;
        }
    }
}
