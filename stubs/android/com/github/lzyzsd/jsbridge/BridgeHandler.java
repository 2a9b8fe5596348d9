// Stand-in for JsBridge (lzyzsd 1.0.x) BridgeHandler.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
