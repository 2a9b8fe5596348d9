/*
 * Handles errors from requests. It always hides the shared progress indicator first, then acts
 * only on ApiException. Code 403 calls Constant.clear() and shows one non-cancelable dialog whose
 * confirm button opens LoginActivity. Any other ApiException code shows its message as a toast.
 * HttpException, IOException, the two JSON exceptions and ConnectException fall into empty
 * branches, so they end with the progress hidden and nothing shown.
 */
package com.ys.yxnewenergy.factory;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParseException;
import com.ys.yxnewenergy.activity.LoginActivity;
import com.ys.yxnewenergy.bean.ApiException;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.AlertDialog;
import com.ys.yxnewenergy.weight.CustomProgress;

import java.io.IOException;
import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ApiErrorHelper {

    /**
     * Static so that a later 403 can find and close the dialog an earlier 403 left on screen.
     */
    static AlertDialog alertDialog;

    public static void handleCommonError(Context context, Throwable e) {

        CustomProgress.setdismiss();

        // Types are tested in this order and the first match wins; every branch before
        // ApiException is empty.
        if (e instanceof HttpException) {
        } else if (e instanceof IOException) {
        } else if (e instanceof JsonParseException) {
        } else if (e instanceof JSONException) {
        } else if (e instanceof ConnectException){
        } else if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            // 403 is handled as an expired login; every other code takes the toast branch below.
            if (apiException.getmErrorCode() == 403) {
                Constant.clear();
                // Closing and dropping a dialog that is still showing keeps repeated 403s, for
                // example from several requests at once, from stacking dialogs.
                if (alertDialog != null && alertDialog.isShowimg()) {
                    alertDialog.setDismiss();
                    alertDialog = null;
                }
                alertDialog = new AlertDialog(context);
                // Not cancelable, so only the two buttons can close it; the cancel button's
                // listener does nothing.
                alertDialog.builder().setCancelable(false).setTitle("提示").setMsg("登录过期，请重新登录").setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, LoginActivity.class);
                        // If a LoginActivity is already in the task, CLEAR_TOP finishes the
                        // activities above it rather than stacking a new one on top.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(intent);
                    }
                }).show();

            } else {
                // For codes other than 403 there is no Constant.clear() and no dialog, only this
                // toast.
                UIUtils.showToast(e.getMessage());
            }
        }
    }
}
