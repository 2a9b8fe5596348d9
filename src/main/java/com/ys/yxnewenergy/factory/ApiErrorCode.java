/*
 * Integer codes for client-side error categories, kept as constants on an interface.
 */
package com.ys.yxnewenergy.factory;

public interface ApiErrorCode {

    int ERROR_CLIENT_AUTHORIZED = 1;
    int ERROR_USER_AUTHORIZED = 2;
    int ERROR_REQUEST_PARAM = 3;
    int ERROR_PARAM_CHECK = 4;//参数错误
    int ERROR_OTHER = 10;//其他
    int ERROR_NO_INTERNET = 11;//无网络
}
