/*
 * Starts a WeChat payment with server-signed fields and reports the outcome to a JPayListener.
 * toWxPay stores the listener in a static field before sending the request. WXPayEntryActivity
 * later calls onPayResult, which takes the listener out and calls exactly one callback. Only one
 * payment can be pending at a time, because a new toWxPay replaces any stored listener.
 */
package com.ys.yxnewenergy.utils;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** WeChat pay; the answer comes back from WXPayEntryActivity through onPayResult. */
public class JPay {

    public static final int WEIXIN_NOT_INSTALLED = 1;
    public static final int WEIXIN_REQUEST_FAILED = 2;

    /**
     * Static so the result can reach it from another Activity. It is set only when a request is
     * about to be sent, and cleared on a failed send or on delivery.
     */
    private static JPayListener payListener;
    private final Activity activity;

    private JPay(Activity activity) {
        this.activity = activity;
    }

    public static JPay getIntance(Activity activity) {
        return new JPay(activity);
    }

    public void toWxPay(String appId, String partnerId, String prepayId, String nonceStr,
                        String timeStamp, String sign, JPayListener listener) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId, true);
        api.registerApp(appId);
        // Without the app installed, the error is reported straight away and no listener is
        // stored.
        if (!api.isWXAppInstalled()) {
            listener.onPayError(WEIXIN_NOT_INSTALLED, "未安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        // The payment request uses this fixed package value together with the server-provided
        // sign.
        req.packageValue = "Sign=WXPay";
        req.sign = sign;
        // Stored before sendReq, so a result that arrives quickly still finds the listener.
        payListener = listener;
        if (!api.sendReq(req)) {
            // A rejected send never produces a callback, so the listener is cleared here and the
            // error is reported directly.
            payListener = null;
            listener.onPayError(WEIXIN_REQUEST_FAILED, "微信支付请求失败");
        }
    }

    /** Called by WXPayEntryActivity with BaseResp.errCode: 0 success, -2 cancel, else error. */
    public static void onPayResult(int errCode, String errStr) {
        // Taking and clearing the listener first means a duplicate or late result is ignored
        // instead of being delivered twice.
        JPayListener l = payListener;
        payListener = null;
        if (l == null) return;
        if (errCode == BaseResp.ErrCode.ERR_OK) l.onPaySuccess();
        else if (errCode == BaseResp.ErrCode.ERR_USER_CANCEL) l.onPayCancel();
        else l.onPayError(errCode, errStr == null ? "支付失败" : errStr);
    }

    public interface JPayListener {
        void onPaySuccess();

        void onPayError(int error_code, String message);

        void onPayCancel();
    }
}
