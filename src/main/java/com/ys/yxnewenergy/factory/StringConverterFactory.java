/*
 * Retrofit converter factory for the one case CustomGsonConverterFactory declines: String bodies
 * are returned as raw text, and every other type is passed on.
 */
package com.ys.yxnewenergy.factory;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static StringConverterFactory create() {
        return new StringConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            // ResponseBody.string reads the whole body into memory and decodes it as text.
            return ResponseBody::string;
        }
        return null;
    }
}
