/*
 * Hosts a BridgeWebView that loads a fixed service page and lets that page ask the app to place a
 * call through the callphone handler. initView sets up the status bar, the WebView settings and
 * the handler before loading the page. onDestroyView destroys the WebView and nulls it; after that
 * canGoBack returns false and goBack does nothing.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.utils.UIUtils;

public class CustomerFragment extends BaseFragment {
    BridgeWebView mWebView;

    View status_bar_view;
    private static final String TAG = "CustomerFragment";

    /**
     * Set by setUserVisibleHint: true once the fragment is made visible while resumed, false
     * whenever it is hidden.
     */
    public boolean isShowing = false;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_customer;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // ImmersionBar uses the bound status_bar_view as the status bar placeholder.
        ImmersionBar.with(this)
                .statusBarView(status_bar_view)
                .navigationBarColor(R.color.colorAccent)
                .keyboardEnable(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // The check is strictly greater than 21, so mixed-content compatibility mode is set only
        // from API 22 up.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        UIUtils.setWebSetting(settings);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient());
        // The page's data string is passed straight to UIUtils.setCall. function is never invoked,
        // so the page gets no reply.
        mWebView.registerHandler("callphone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                UIUtils.setCall(getContext(), data);
            }
        });
        mWebView.loadUrl("https://m.service-host.example/#/service");
    }

    /**
     * 通过这个方法 判断Fragment的显示隐藏状态
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible before the fragment is resumed changes nothing here, while being hidden
        // always calls onPause and clears isShowing.
        if (isVisibleToUser && isResumed()) {
            onResume();
            isShowing = true;
        } else if (!isVisibleToUser) {
            onPause();
            isShowing = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            mWebView.removeAllViews();
            // Exceptions from destroy are only printed, so mWebView is still set to null
            // afterwards.
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }
    }

    public boolean canGoBack(){
        return mWebView != null && mWebView.canGoBack();
    }

    public void goBack() {
        if (mWebView != null)
            mWebView.goBack();
    }
}
