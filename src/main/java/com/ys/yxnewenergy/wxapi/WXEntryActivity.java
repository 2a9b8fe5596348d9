/*
 * Receives WeChat's callback after a share. It builds the SDK API with the app id, passes it the
 * launching intent and then closes. A successful response posts an empty MessageEvent on the
 * default EventBus for any screen subscribed to it. Other results, and any incoming request, just
 * close the activity.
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
import com.ys.yxnewenergy.bean.MessageEvent;
import com.ys.yxnewenergy.utils.Constant;

import org.greenrobot.eventbus.EventBus;

/** WeChat share answer: a success posts MessageEvent, then closes. */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID_WX);
        // handleIntent returns false when the intent is not a WeChat callback; the activity has
        // nothing to show then, so it finishes.
        if (!api.handleIntent(getIntent(), this)) finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when the same instance is launched again.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new MessageEvent());
        }
        finish();
    }
}
