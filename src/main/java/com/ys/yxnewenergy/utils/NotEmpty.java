/*
 * Checks whether a required string is empty and shows a toast with the given message if it is.
 */
package com.ys.yxnewenergy.utils;

public class NotEmpty {
    /**
     * content must not be null. A result of true means the field was empty and the toast was
     * shown, and whitespace-only text counts as not empty.
     */
    public static boolean isempty(String content,String message) {
        if (content.isEmpty()) {
            UIUtils.showToast(message);
            return true;
        }else{
            return false;
        }
    }
}
