// Stands in for the SMS gateway the app's backend sends verification codes through: it logs each
// message and keeps the last code per mobile and purpose so that a test can read it.
package com.ys.yxnewenergy.stubserver;

import java.util.HashMap;
import java.util.Map;

public class SmsGateway {
    private static final Map<String, String> sent = new HashMap<>();

    static synchronized void send(String mobile, String type, String code) {
        sent.put(mobile + "|" + type, code);
        System.out.println("[SMS] " + mobile + " (" + type + "): 您的验证码是" + code + "，请勿泄露给他人。");
    }

    public static synchronized String lastCode(String mobile, String type) {
        return sent.get(mobile + "|" + type);
    }

    static synchronized void clear() {
        sent.clear();
    }
}
