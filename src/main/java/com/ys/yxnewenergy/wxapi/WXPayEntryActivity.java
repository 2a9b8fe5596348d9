/*
 * Receives WeChat's callback after a payment. The SDK parses the intent and calls onResp, which
 * passes the error code and message to JPay.onPayResult and closes the activity.
 */
package com.ys.yxnewenergy.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.JPay;

/** WeChat pay answer: handed to JPay, then closes. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID_WX);
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Handles a callback delivered to an instance that already exists in the same way as a
        // fresh launch.
        if (!api.handleIntent(intent, this)) finish();
    }

    /**
     * Requests are ignored here; only onResp closes the activity.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        JPay.onPayResult(resp.errCode, resp.errStr);
        finish();
    }
}
