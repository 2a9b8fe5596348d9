/*
 * Hosts a JS-bridge web view that loads the url passed in the launching Intent's extras and offers
 * native actions to the page by handler name. init reads "url" and "title" from the extras and
 * closes the screen when they are absent. initView registers with EventBus, styles the status bar,
 * configures the WebView, registers the bridge handlers and finally loads mUrl. Back navigation,
 * from the hardware key or from the page's "closeWebview" call, walks back through page history
 * and closes the screen only when none is left. onDestroy undoes the EventBus registration made in
 * initView.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseActivity2;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.MessageEvent;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.ShareUtil;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.CustomProgress;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends BaseActivity2 {
    private static final String TAG = "WebViewActivity";
    BridgeWebView mWebView;
    View status_bar_view;
    /**
     * Page address taken from the "url" extra; an empty or missing value makes init finish the
     * screen.
     */
    private String mUrl;
    private Intent mIntent;
    private Bundle mExtras;
    String title;


    @Override
    public void init() {
        // Any exception while reading the Intent or its extras also finishes the screen instead of
        // propagating.
        try {
            mIntent = getIntent();
            mExtras = mIntent.getExtras();
            // Without extras there is no url to load, so the screen is closed.
            if (mExtras == null) {
                finish();
            } else {
                mUrl = mExtras.getString("url");
                title = mExtras.getString("title");
                if (TextUtils.isEmpty(mUrl)) {
                    finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; without it EventBus would keep a reference to
        // the finished activity.
        EventBus.getDefault().register(this);
        hideBaseToolBar();
        // status_bar_view serves as the status bar spacer, and keyboardEnable lets the layout
        // adjust when the soft keyboard opens.
        ImmersionBar.with(this).statusBarView(status_bar_view).navigationBarColor(R.color.colorAccent).keyboardEnable(true).init();
        WebSettings settings = mWebView.getSettings();
        //不允许混合内容
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 允许加载网络图片
        mWebView.getSettings().setBlockNetworkImage(false);
        //配置webview
        UIUtils.setWebSetting(settings);
        // 移除一个JavaScript对象
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");

        // 移除无障碍相关的JavaScript对象
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // 滚动条覆盖在内容上
        mWebView.setVerticalScrollbarOverlay(true);

        // Receives bridge messages the page sends without naming a handler.
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient());

        //获取用户信息
        mWebView.registerHandler("getUserinfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Replies to the page callback with the value stored under "logindata"; the
                // incoming data is only logged.
                function.onCallBack(Constant.getData("logindata"));
            }
        });
        //拨打电话
        mWebView.registerHandler("callphone", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // The page's data string is passed unchanged to UIUtils.setCall, and nothing is
                // sent back to the page.
                UIUtils.setCall(WebViewActivity.this, data);
            }
        });
        //后退，无法后退时关闭页面
        mWebView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Uses the null-guarded helpers below, so a call arriving after unbind has cleared
                // mWebView still reaches finish.
                if (canGoBack()) {
                    goBack();
                } else {
                    finish();
                }
            }
        });
        //保存图片
        mWebView.registerHandler("savePics", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Stays empty when data is not JSON or has no "data" string, which skips the
                // download; {"data":"a.png"} gives "a.png".
                String qrurl = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    qrurl = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!qrurl.isEmpty()) {
                    // The progress dialog shown here is dismissed in both Glide callbacks, on
                    // success and on failure alike.
                    CustomProgress.show(WebViewActivity.this, "加载中...");
                    Glide.with(WebViewActivity.this)
                            .asBitmap()
                            .load(qrurl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    CustomProgress.setdismiss();
                                    // Saves the loaded bitmap to the album as PNG before the
                                    // success toast.
                                    ImageUtils.save2Album(resource, Bitmap.CompressFormat.PNG);
                                    UIUtils.showToast("已保存");
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    CustomProgress.setdismiss();
                                    UIUtils.showToast("保存失败");
                                }
                            });
                }
            }
        });
        //分享微信
        mWebView.registerHandler("shareWeixin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Same parsing as "savePics": malformed data or a missing "data" key leaves this
                // empty and nothing is shared.
                String sharingUrl = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    sharingUrl = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!sharingUrl.isEmpty()) {
                    // The false argument is the only difference from the "sharePyq" handler, which
                    // passes true.
                    ShareUtil.shareWxUrl(false, sharingUrl);
                }
            }
        });
        //分享朋友圈
        mWebView.registerHandler("sharePyq", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Empty when data is not JSON or lacks "data", in which case nothing is shared.
                String sharingUrl = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    sharingUrl = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!sharingUrl.isEmpty()) {
                    ShareUtil.shareWxUrl(true, sharingUrl);
                }
            }
        });
        // Loaded last so every handler above is registered before the page can call one.
        mWebView.loadUrl(mUrl);
    }

    /**
     * Any posted MessageEvent shows the errcode_success string, delivered on the main thread
     * whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent) {
        UIUtils.showToast(getString(R.string.errcode_success));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With page history, the back key steps back and is consumed; without it the activity
        // finishes and the key still reaches super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();// 返回前一个页面
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 判断是否可以后退
     */
    public boolean canGoBack() {
        // False when the view is not bound, so callers fall back to finishing.
        return mWebView != null && mWebView.canGoBack();
    }


    /**
     * 后退
     */
    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_web;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


}
