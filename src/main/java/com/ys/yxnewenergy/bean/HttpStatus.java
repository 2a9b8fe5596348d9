/*
 * Response status: code plus the msg key, mapped to message by @SerializedName. Any code other
 * than 1 is invalid, so a code of 0 gives isCodeInvalid() true.
 */
package com.ys.yxnewenergy.bean;

import com.google.gson.annotations.SerializedName;

public class HttpStatus {
    private int code;
    @SerializedName("msg")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCodeInvalid() {
        return code != 1;
    }
}
