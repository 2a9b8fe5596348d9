// Stand-in for JsBridge (lzyzsd 1.0.x) DefaultHandler: answers calls to unregistered handlers.
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("DefaultHandler response data");
    }
}
