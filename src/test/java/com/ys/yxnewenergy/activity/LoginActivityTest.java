/*
 * Tests LoginActivity's two panels (phone with an SMS code, account with a password), the code
 * countdown, the order of input checks, and the session stored after login. Before each test the
 * server is started with no one logged in, and a fresh activity is built to the resumed state. A
 * successful login is confirmed through assertMain (MainActivity started with CLEAR_TOP and the
 * login screen finishing) and through the values Constant then holds. Checks use toastAfter, whose
 * result is the toast text a click produces, so one test can walk the whole validation order step
 * by step.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.MOBILE;
import static com.ys.yxnewenergy.TestSupport.PASSWORD;
import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.toastAfter;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.SmsGateway;
import com.ys.yxnewenergy.utils.Constant;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Rebuilt before every test, so no panel, field or countdown state carries over.
     */
    private LoginActivity activity;

    @Before
    public void start() {
        // server() is used instead of loggedIn, so no session is stored and the screen starts
        // logged out.
        TestSupport.server();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private int color(int id) {
        // Returns the current text colour, which shows which mode tab is active and how the code
        // button looks.
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    private void assertMain() {
        // Login completes after a server reply, so the test waits for the start instead of reading
        // it at once.
        Intent next = awaitStarted(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void modeSwitchTogglesPanelsAndColours() {
        // Green marks the active mode tab and dark marks the inactive one.
        int green = activity.getColor(R.color.c_35C09F), dark = activity.getColor(R.color.c_011A19);
        // The phone panel is shown by default.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginByPhoneLL).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loginByAccountLL).getVisibility());
        click(activity, R.id.loginByAccount);
        assertEquals(View.GONE, activity.findViewById(R.id.loginByPhoneLL).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginByAccountLL).getVisibility());
        assertEquals(dark, color(R.id.loginByPhone));
        assertEquals(green, color(R.id.loginByAccount));
        click(activity, R.id.loginByPhone);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loginByPhoneLL).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.loginByAccountLL).getVisibility());
        assertEquals(green, color(R.id.loginByPhone));
        assertEquals(dark, color(R.id.loginByAccount));
    }

    @Test
    public void codeRequestCountsDownThenRequestsAgainThroughTheChecks() {
        type(activity, R.id.loginByPhone_Phone_et, MOBILE);
        click(activity, R.id.loginByPhone_Vcode_Tv);
        awaitToast("验证码发送成功");
        assertEquals("60s", text(activity.getWindow().getDecorView(), R.id.loginByPhone_Vcode_Tv));
        // While counting down, the code button's text is white.
        assertEquals(activity.getColor(R.color.white), color(R.id.loginByPhone_Vcode_Tv));
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(activity, R.id.loginByPhone_Vcode_Tv);
        // The count of shown dialogs stands in for requests: a click during the countdown must not
        // add a dialog.
        assertEquals("no request while counting", dialogs, ShadowDialog.getShownDialogs().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 of the 60 seconds pass, the label reads 30s.
        assertEquals("30s", text(activity.getWindow().getDecorView(), R.id.loginByPhone_Vcode_Tv));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // Another 31 seconds brings the total to 61, past the 60-second countdown, so the label
        // returns to its idle text and colour.
        assertEquals("获取验证码", text(activity.getWindow().getDecorView(), R.id.loginByPhone_Vcode_Tv));
        assertEquals("readable on the idle label", activity.getColor(R.color.c_35C09F), color(R.id.loginByPhone_Vcode_Tv));
        type(activity, R.id.loginByPhone_Phone_et, "");
        // Once the countdown is over, the empty-phone check applies again.
        assertEquals("请输入手机号", toastAfter(activity, R.id.loginByPhone_Vcode_Tv));
        type(activity, R.id.loginByPhone_Phone_et, MOBILE);
        // After the reset, the wait can only pass on a toast produced by this second request.
        ShadowToast.reset();
        click(activity, R.id.loginByPhone_Vcode_Tv);
        awaitToast("验证码发送成功");
        assertEquals("60s", text(activity.getWindow().getDecorView(), R.id.loginByPhone_Vcode_Tv));
    }

    @Test
    public void loginByCodeStoresUserAndOpensMain() {
        type(activity, R.id.loginByPhone_Phone_et, MOBILE);
        click(activity, R.id.loginByPhone_Vcode_Tv);
        awaitToast("验证码发送成功");
        // The code is taken from the gateway's record for this mobile under the "login" purpose.
        type(activity, R.id.loginByPhone_Vcode_Et, SmsGateway.lastCode(MOBILE, "login"));
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        click(activity, R.id.loginBtn);
        assertMain();
        assertEquals(MOBILE, Constant.getData("mobile"));
        // The token from the server is 32 characters long.
        assertEquals(32, Constant.getData("token").length());
    }

    @Test
    public void loginByPasswordStoresUserAndOpensMain() {
        click(activity, R.id.loginByAccount);
        type(activity, R.id.loginByAccount_Phone_Et, MOBILE);
        type(activity, R.id.loginByAccount_Pwd_Et, PASSWORD);
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        click(activity, R.id.loginBtn);
        assertMain();
        // The whole user record is stored as JSON under "logindata", and each single key below
        // must match it.
        JsonObject user = JsonParser.parseString(Constant.getData("logindata")).getAsJsonObject();
        assertEquals(MOBILE, user.get("mobile").getAsString());
        assertEquals(user.get("id").getAsString(), Constant.getData("id"));
        // The user id is stored under both "id" and "user_id".
        assertEquals(user.get("id").getAsString(), Constant.getData("user_id"));
        assertEquals(user.get("username").getAsString(), Constant.getData("username"));
        assertEquals(MOBILE, Constant.getData("mobile"));
        // The avatar is stored as a full URL on the local server.
        assertTrue(Constant.getData("avatar").startsWith("http://127.0.0.1:"));
        assertEquals(user.get("score").getAsString(), Constant.getData("score"));
        assertEquals(user.get("token").getAsString(), Constant.getData("token"));
        assertEquals(32, Constant.getData("token").length());
    }

    @Test
    public void everyCheckInOrderWithItsToast() {
        // The agreement check comes before any field check.
        assertEquals("请先同意协议", toastAfter(activity, R.id.loginBtn));
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        assertEquals("请输入手机号", toastAfter(activity, R.id.loginBtn));
        // The code button runs the same phone checks as the login button.
        assertEquals("请输入手机号", toastAfter(activity, R.id.loginByPhone_Vcode_Tv));
        type(activity, R.id.loginByPhone_Phone_et, "23800000001");
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.loginBtn));
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.loginByPhone_Vcode_Tv));
        type(activity, R.id.loginByPhone_Phone_et, "1380000000");
        // Both "23800000001" (starts with 2) and "1380000000" (ten digits) fail the same format
        // check.
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.loginBtn));
        type(activity, R.id.loginByPhone_Phone_et, MOBILE);
        // With a valid phone number, the next thing missing is the code.
        assertEquals("请输入验证码", toastAfter(activity, R.id.loginBtn));
        click(activity, R.id.loginByAccount);
        assertEquals("the hidden panel's phone is not read", "请输入手机号", toastAfter(activity, R.id.loginBtn));
        // A letter in the account number fails the format check too.
        type(activity, R.id.loginByAccount_Phone_Et, "1380000000a");
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.loginBtn));
        type(activity, R.id.loginByAccount_Phone_Et, MOBILE);
        assertEquals("请输入密码", toastAfter(activity, R.id.loginBtn));
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(false);
        type(activity, R.id.loginByAccount_Pwd_Et, PASSWORD);
        // Unticking the box brings back the agreement toast even with every field filled, because
        // the box is read again on each press.
        assertEquals("请先同意协议", toastAfter(activity, R.id.loginBtn));
        // No check in the whole sequence starts a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wrongCodeOrPasswordShowsServerMessage() {
        ((CheckBox) activity.findViewById(R.id.loginCheck)).setChecked(true);
        type(activity, R.id.loginByPhone_Phone_et, MOBILE);
        // "0000" was never issued, so the toast shows the server's own message.
        type(activity, R.id.loginByPhone_Vcode_Et, "0000");
        click(activity, R.id.loginBtn);
        awaitToast("验证码错误");
        click(activity, R.id.loginByAccount);
        type(activity, R.id.loginByAccount_Phone_Et, MOBILE);
        type(activity, R.id.loginByAccount_Pwd_Et, "654321");
        click(activity, R.id.loginBtn);
        awaitToast("密码错误");
        // A failed login stores no token; getData returns "" here.
        assertEquals("", Constant.getData("token"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void agreementAndPolicyOpenTheirPages() {
        click(activity, R.id.loginXY);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.shop.example/#/Article/UserAgreement", web.getStringExtra("url"));
        assertEquals("用户协议", web.getStringExtra("title"));
        click(activity, R.id.loginZC);
        web = shadowOf(activity).getNextStartedActivity();
        // Each link opens WebViewActivity with its own URL and title.
        assertEquals("https://m.shop.example/#/Article/PrivacyAgreement", web.getStringExtra("url"));
        assertEquals("隐私政策", web.getStringExtra("title"));
    }

    @Test
    public void registerAndForgetOpenTheirScreensAndBackExits() {
        click(activity, R.id.loginRegTv);
        assertEquals(RegisiterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.loginForgetPwd);
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.loginByAccount);
        // The account panel has its own register and forget-password links, which open the same
        // screens as the phone panel's links.
        click(activity, R.id.loginRegTv2);
        assertEquals(RegisiterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity, R.id.loginForgetPwd2);
        assertEquals(ResetPwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A back key press finishes the login screen.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }
}
