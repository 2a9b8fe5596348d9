/*
 * Reads only a msg string from a response.
 */
package com.ys.yxnewenergy.bean;

public class NormalBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
