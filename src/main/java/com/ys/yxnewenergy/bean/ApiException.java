/*
 * Unchecked exception that carries a server error code alongside its message, read back through
 * getmErrorCode.
 */
package com.ys.yxnewenergy.bean;

public class ApiException extends RuntimeException {
    private final int mErrorCode;

    public ApiException(int code, String message) {
        super(message);
        mErrorCode = code;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }
}
