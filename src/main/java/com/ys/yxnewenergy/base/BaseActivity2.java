/*
 * Runs the init() hook ahead of BaseActivity's onCreate, before the window, layout, views and
 * presenter exist, so init must not touch views.
 */
package com.ys.yxnewenergy.base;

import android.os.Bundle;

/**
 * 网页等自己处理状态栏的页面：initView之前先调用init()读取参数
 */
public abstract class BaseActivity2<V, P extends BasePresenter<V>> extends BaseActivity<V, P> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init();
        super.onCreate(savedInstanceState);
    }

    public void init() {
    }
}
