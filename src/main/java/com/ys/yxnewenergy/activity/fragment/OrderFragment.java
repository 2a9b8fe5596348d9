/*
 * Hosts the orders web page in a JsBridge web view and answers the page's native calls. initView
 * sets up the status bar and web settings, registers named bridge handlers for login data, going
 * back, dialing, saving an image and sharing, then loads the orders page. Login data is given out
 * only while isOwnPage finds an https page on PAGE_HOST. onDestroyView destroys the web view and
 * nulls the field, which canGoBack, goBack and isOwnPage each check first.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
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
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.OrderPresenter;
import com.ys.yxnewenergy.activity.view.OrderView;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.CustomProgress;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseFragment<OrderView, OrderPresenter> implements OrderView {
    private static final String TAG = "OrderFragment";
    /**
     * Only pages on this host, over https, receive the stored login data through getUserinfo.
     */
    private static final String PAGE_HOST = "m.carapp.example";
    BridgeWebView mWebView;
    View status_bar_view;
    /**
     * Set true when the fragment becomes visible while resumed and false when hidden;
     * setUserVisibleHint is the only place here that changes it.
     */
    public boolean isShowing = false;



    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // ImmersionBar uses status_bar_view as the status bar placeholder, and keyboardEnable lets
        // the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarView(status_bar_view)
                .navigationBarColor(R.color.colorAccent)
                .keyboardEnable(true)
                .init();
        WebSettings settings = mWebView.getSettings();
        // Mixed content modes exist only from API 21; compatibility mode lets the https page load
        // some http resources such as images instead of blocking them. The test is > 21, so API 21
        // itself keeps the default.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        // Passing true also clears disk-cached files, so each new view fetches the page afresh.
        mWebView.clearCache(true);
        UIUtils.setWebSetting(settings);
        // These names are objects some older platform WebViews add on their own; removing them
        // keeps them out of reach of page scripts, leaving the bridge as the route to native code.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.setDefaultHandler(new DefaultHandler());
        mWebView.setWebChromeClient(new WebChromeClient());
        /**
         * 获取登录信息
         */
        mWebView.registerHandler("getUserinfo", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // When the check fails the callback is never invoked, so the page's request gets
                // no answer at all rather than an empty one.
                if (!isOwnPage()) {
                    return;
                }
                function.onCallBack(Constant.getData("logindata"));
            }
        });
        /**
         * 返回按钮
         */
        mWebView.registerHandler("closeWebview", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // Steps back in web history only; on the first page of the history nothing
                // happens.
                if (canGoBack()) {
                    goBack();
                }
            }
        });
        /**
         *拨打电话
         */
        mWebView.registerHandler("callphone", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                UIUtils.setCall(getContext(), data);
            }
        });

        /**
         * 保存图片
         */
        mWebView.registerHandler("savePics", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);
                // The payload is expected as JSON with the image URL under "data", e.g.
                // {"data":"<image url>"}; malformed JSON or a missing key throws, is caught,
                // leaves url empty and drops the request.
                String url = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    url = jsonObject.getString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!url.isEmpty()) {
                    // The progress dialog is dismissed in both Glide callbacks, whether the bitmap
                    // loads and is saved to the album as PNG or the load fails.
                    CustomProgress.show(getContext(), "加载中...");
                    Glide.with(getContext())
                            .asBitmap()
                            .load(url)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    CustomProgress.setdismiss();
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
        /**
         * 微信分享
         */
        mWebView.registerHandler("shareWeixin", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);

            }
        });
        /**
         * 朋友圈分享
         */
        mWebView.registerHandler("sharePyq", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                Log.e(TAG, "js返回：" + data);


            }
        });
        mWebView.loadUrl("https://m.carapp.example/#/orders");

    }


    /**
     * Forwards visibility to onResume and onPause and records it in isShowing; a visible hint
     * before resume changes nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
            isShowing = true;
        } else if (!isVisibleToUser) {
            onPause();
            isShowing = false;
        }


    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Child views are removed before destroy, and the field is nulled afterwards so canGoBack,
        // goBack and isOwnPage see null and do nothing once the view is gone; destroy errors are
        // only printed.
        if (mWebView != null) {
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mWebView = null;
        }

    }



    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    /**
     * An https address on PAGE_HOST passes in any letter case; an http address on that host, an
     * https address on another host, or no loaded URL yet all give false.
     */
    private boolean isOwnPage() {
        if (mWebView == null || mWebView.getUrl() == null) {
            return false;
        }
        Uri uri = Uri.parse(mWebView.getUrl());
        return "https".equalsIgnoreCase(uri.getScheme()) && PAGE_HOST.equalsIgnoreCase(uri.getHost());
    }


    public void goBack() {
        if (mWebView != null) {
            mWebView.goBack();
        }
    }

    @Override
    protected OrderPresenter createPresenter() {
        // Requires a MainActivity host; the cast fails for any other.
        return new OrderPresenter((MainActivity) getContext());
    }

    @Override
    public void getuserinfoSucc(UserInfoBean bean) {

    }

}
