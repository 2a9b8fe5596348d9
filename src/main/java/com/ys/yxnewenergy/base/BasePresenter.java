/*
 * Holds the activity it was built with, plus a view that is set between attachView and detachView;
 * getView returns null outside that window.
 */
package com.ys.yxnewenergy.base;

import android.content.Intent;

public class BasePresenter<V> {

    protected BaseActivity mContext;
    private V mView;

    public BasePresenter(BaseActivity context) {
        this.mContext = context;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }

    public V getView() {
        return mView;
    }

    /**
     * Starts from the constructor's activity whether or not a view is attached.
     */
    protected void jumpToActivity(Class<?> cls) {
        mContext.startActivity(new Intent(mContext, cls));
    }
}
