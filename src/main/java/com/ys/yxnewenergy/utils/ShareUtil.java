/*
 * Builds a WeChat web-page message titled with the app name and sends it either to the timeline or
 * to a chat, based on the flag.
 */
package com.ys.yxnewenergy.utils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.app.MyApp;

/** Shares a web page to WeChat; success comes back through WXEntryActivity as a MessageEvent. */
public class ShareUtil {

    public static void shareWxUrl(boolean timeline, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), Constant.APP_ID_WX, true);
        // The app must be registered with the SDK under the app id before it can send. If WeChat
        // is missing, a toast is shown and nothing is sent.
        api.registerApp(Constant.APP_ID_WX);
        if (!api.isWXAppInstalled()) {
            UIUtils.showToast("未安装微信，无法分享");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = MyApp.getContext().getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string lets the response be matched to this request. The current time
        // keeps it distinct between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
