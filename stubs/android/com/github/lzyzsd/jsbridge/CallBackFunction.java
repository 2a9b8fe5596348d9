// Stand-in for JsBridge (lzyzsd 1.0.x) CallBackFunction.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
