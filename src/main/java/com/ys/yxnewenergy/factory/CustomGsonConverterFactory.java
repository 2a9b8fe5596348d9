/*
 * Retrofit converter factory that handles every response type except String, building a
 * CustomGsonResponseBodyConverter from one shared Gson instance and that type's TypeAdapter.
 */
package com.ys.yxnewenergy.factory;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class CustomGsonConverterFactory extends Converter.Factory {
    private final Gson gson = new Gson();

    public static CustomGsonConverterFactory create() {
        return new CustomGsonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null tells Retrofit this factory declines String, so a later factory such as
        // StringConverterFactory gets the type. Registration order decides which one wins.
        if (type == String.class) {
            return null;
        }
        return new CustomGsonResponseBodyConverter<>(gson, gson.getAdapter(TypeToken.get(type)));
    }
}
