/*
 * Tests the password-reset screen against the stub server: a full reset using the code SmsGateway
 * issued for "resetpwd", each input check in order with its toast, and the close button. Success
 * is proven on the server itself, where the new password must log in and the old PASSWORD must
 * not. After the failing checks the old password must still work.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.MOBILE;
import static com.ys.yxnewenergy.TestSupport.PASSWORD;
import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.toastAfter;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.SmsGateway;
import com.ys.yxnewenergy.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResetPwdActivityTest {

    private StubServer server;
    private ResetPwdActivity activity;

    @Before
    public void start() {
        server = TestSupport.server();
        activity = Robolectric.buildActivity(ResetPwdActivity.class).setup().get();
    }

    @Test
    public void resetThenNewPasswordLogsIn() {
        type(activity, R.id.repwdPhoneEt, MOBILE);
        click(activity, R.id.repwdVcodeTv);
        awaitToast("验证码发送成功");
        // A sent code starts the countdown on the send button at "60s".
        assertEquals("60s", text(activity.getWindow().getDecorView(), R.id.repwdVcodeTv));
        type(activity, R.id.repwdVcodeEt, SmsGateway.lastCode(MOBILE, "resetpwd"));
        type(activity, R.id.rwpwdNewPwd, "654321");
        click(activity, R.id.repwdBtn);
        awaitToast("密码重置成功");
        // The activity finishes some time after the success toast, so the test polls isFinishing.
        await(activity::isFinishing);
        assertNotNull(server.login(MOBILE, "654321"));
        // server.login returns null for a refused login, so the old password must now fail.
        assertNull(server.login(MOBILE, PASSWORD));
    }

    @Test
    public void everyCheckInOrderWithItsToast() {
        // Checks run in this order: an empty number, then a malformed one (here ending in a
        // letter), then a missing new password.
        assertEquals("请输入手机号", toastAfter(activity, R.id.repwdVcodeTv));
        assertEquals("请输入手机号", toastAfter(activity, R.id.repwdBtn));
        type(activity, R.id.repwdPhoneEt, "1380000000x");
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.repwdVcodeTv));
        assertEquals("请输入正确的手机号", toastAfter(activity, R.id.repwdBtn));
        type(activity, R.id.repwdPhoneEt, MOBILE);
        type(activity, R.id.repwdVcodeEt, "1234");
        // With a code but no password, the password check fires.
        assertEquals("请输入重置后的密码", toastAfter(activity, R.id.repwdBtn));
        type(activity, R.id.repwdVcodeEt, "");
        type(activity, R.id.rwpwdNewPwd, "654321");
        click(activity, R.id.repwdBtn);
        // An empty code is not rejected on the screen: the request reaches the server, which
        // answers with the wrong-code toast.
        awaitToast("验证码错误");
        type(activity, R.id.repwdPhoneEt, "13900000009");
        click(activity, R.id.repwdVcodeTv);
        // A number with no account is refused when a code is requested.
        awaitToast("该手机号未注册");
        assertFalse(activity.isFinishing());
        // No failed attempt changed the stored password.
        assertNotNull(server.login(MOBILE, PASSWORD));
    }

    @Test
    public void closeFinishes() {
        click(activity, R.id.repwdClose);
        assertTrue(activity.isFinishing());
    }
}
