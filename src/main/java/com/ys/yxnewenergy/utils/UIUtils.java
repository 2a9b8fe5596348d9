/*
 * Static helpers used around the app for toasts, mobile number checks, status bar height, number
 * formatting, dialing, map navigation and WebView setup.
 */
package com.ys.yxnewenergy.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebSettings;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.ys.yxnewenergy.app.MyApp;

import org.json.JSONObject;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UIUtils {

    public static void showToast(String msg) {
        Toast.makeText(MyApp.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static boolean isMobile(String s) {
        // Accepts exactly 11 digits starting with 1, so "13800000000" passes while "1380000000"
        // (10 digits) or null fails.
        return s != null && s.matches("1\\d{10}");
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the system dimension is not found, rather than throwing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** At most 2 decimals, trailing zeros dropped, no grouping: 4500, 1.5, 12.35. */
    public static String setdouble(double v) {
        return format("0.##", v);
    }

    /** Thousands separators and 2 decimals: 123,456.00. */
    public static String qianweifenge(double v) {
        return format("#,##0.00", v);
    }

    private static String format(String pattern, double v) {
        // The US symbols fix "." as the decimal point and "," as the grouping mark, whatever the
        // device locale.
        DecimalFormat df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP rounds 0.125 to 0.13 in setdouble, where the default HALF_EVEN would give 0.12.
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(v);
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // The flag allows starting from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** data: {"data":"number"} or a bare number. */
    public static void setCall(Context context, String data) {
        String phone = data;
        try {
            // If data is not a JSON object with a "data" string, the exception is swallowed and
            // phone keeps the raw input.
            phone = new JSONObject(data).getString("data");
        } catch (Exception ignored) {
        }
        call(context, phone);
    }

    public static void startDH(Context context, LatLng from, LatLng to, String destName) {
        String point = to.latitude + "," + to.longitude;
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + point + "?q=" + point + "(" + Uri.encode(destName) + ")"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this check, startActivity would throw ActivityNotFoundException when no map app
        // can handle the geo URI.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            showToast("未安装地图应用，无法导航");
            return;
        }
        context.startActivity(intent);
    }

    public static void setWebSetting(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
