/*
 * RxJava subscriber whose onCompleted and onNext do nothing and whose onError passes each error,
 * with the context given at construction, to ApiErrorHelper.
 */
package com.ys.yxnewenergy.factory;

import android.content.Context;

import rx.Subscriber;

public class BaseSubscriber<T> extends Subscriber<T> {

    protected Context context_;

    /**
     * context_ stays null with this constructor, and handleCommonError receives that null.
     */
    public BaseSubscriber() {
        super();
    }

    public BaseSubscriber(Context context) {
        super();
        this.context_ = context;
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ApiErrorHelper.handleCommonError(context_, e);

    }

    @Override
    public void onNext(T t) {

    }
}
