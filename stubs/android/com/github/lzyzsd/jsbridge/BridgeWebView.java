// Stand-in for JsBridge (lzyzsd 1.0.x) BridgeWebView: its own WebViewClient injects a small shim
// (window.WebViewJavascriptBridge) when a page finishes; page calls reach callHandler below through
// the "BridgeNative" JavascriptInterface, and replies go back through evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String SHIM = "(function(){if(window.WebViewJavascriptBridge)return;var cbs={},n=0;"
            + "window.WebViewJavascriptBridge={init:function(){},registerHandler:function(){},"
            + "callHandler:function(h,d,cb){var id='';if(cb){id='cb'+(++n);cbs[id]=cb;}"
            + "BridgeNative.callHandler(h,d==null?'':typeof d=='string'?d:JSON.stringify(d),id);},"
            + "_reply:function(id,d){var f=cbs[id];delete cbs[id];if(f)f(d);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "BridgeNative");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.evaluateJavascript(SHIM, null);
            }
        });
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** A page's callHandler(name, data, callback); callbackId is empty when the page wants no reply. */
    @JavascriptInterface
    public void callHandler(final String handlerName, final String data, final String callbackId) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.containsKey(handlerName) ? handlers.get(handlerName) : defaultHandler;
                if (handler == null) return;
                handler.handler(data, new CallBackFunction() {
                    @Override
                    public void onCallBack(String reply) {
                        if (callbackId == null || callbackId.isEmpty()) return;
                        evaluateJavascript("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId)
                                + "," + JSONObject.quote(reply) + ")", null);
                    }
                });
            }
        });
    }
}
