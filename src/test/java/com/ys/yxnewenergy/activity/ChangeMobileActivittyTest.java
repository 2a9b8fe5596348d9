/*
 * Tests the two-step mobile change. In ChangeMobileActivitty the user proves the currently bound
 * number with an SMS code, and in BindNewMobileActivity the new number is bound with a second
 * code. SmsGateway stores the issued codes by mobile and purpose ("checkoldmobile",
 * "changemobile"), so the tests type the code the server really sent. The check helper is the
 * shared step: clear toasts, fill both fields, press a button and wait for the expected toast. The
 * second test runs the client-side checks first, then the server's refusals, and confirms that
 * nothing was saved or started.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.MOBILE;
import static com.ys.yxnewenergy.TestSupport.awaitStarted;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.stubserver.SmsGateway;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChangeMobileActivittyTest {

    /**
     * Differs from the logged-in MOBILE. It is the number that gets bound, and it is also the
     * number the first step refuses to send a code to.
     */
    private static final String NEW_MOBILE = "13900000002";

    @Before
    public void login() {
        TestSupport.loggedIn();
    }

    private static void check(Activity activity, int button, String mobile, String code, String toast) {
        // Without the reset, a toast left over from an earlier call with the same text could
        // satisfy awaitToast, as happens in the repeated checks of the loop below.
        ShadowToast.reset();
        type(activity, R.id.changeMobileEt, mobile);
        type(activity, R.id.changeMobileVcodeEt, code);
        click(activity, button);
        awaitToast(toast);
    }

    @Test
    public void currentMobileVerifiedThenNewOneBound() {
        ChangeMobileActivitty change = Robolectric.buildActivity(ChangeMobileActivitty.class).setup().get();
        assertEquals("修改手机号", text(change.getWindow().getDecorView(), R.id.baseTitle));
        type(change, R.id.changeMobileEt, MOBILE);
        click(change, R.id.changeMobileVcodeTv);
        awaitToast("验证码发送成功");
        // After a code is sent, the code button turns into a countdown that starts at 60s.
        assertEquals("60s", text(change.getWindow().getDecorView(), R.id.changeMobileVcodeTv));
        type(change, R.id.changeMobileVcodeEt, SmsGateway.lastCode(MOBILE, "checkoldmobile"));
        click(change, R.id.changeMobileBtn);
        awaitToast("验证成功");
        // The next screen starts only after the server confirms the code, so the test waits for
        // the start instead of reading it at once.
        Intent next = awaitStarted(change);
        assertEquals(BindNewMobileActivity.class.getName(), next.getComponent().getClassName());

        // Builds the bind screen from the intent that was actually started, so whatever step one
        // passed along reaches it.
        BindNewMobileActivity bind = Robolectric.buildActivity(BindNewMobileActivity.class, next).setup().get();
        assertEquals("绑定新手机号", text(bind.getWindow().getDecorView(), R.id.baseTitle));
        type(bind, R.id.changeMobileEt, NEW_MOBILE);
        click(bind, R.id.changeMobileVcodeTv);
        awaitToast("验证码发送成功");
        assertEquals("60s", text(bind.getWindow().getDecorView(), R.id.changeMobileVcodeTv));
        type(bind, R.id.changeMobileVcodeEt, SmsGateway.lastCode(NEW_MOBILE, "changemobile"));
        click(bind, R.id.changeMobileBtn);
        awaitToast("手机号修改成功");
        // The new number is stored both locally and on the server, and both screens finish.
        assertEquals(NEW_MOBILE, Constant.getData("mobile"));
        assertEquals(NEW_MOBILE, TestSupport.serverUser().getMobile());
        assertTrue(bind.isFinishing());
        assertTrue(change.isFinishing());
    }

    @Test
    public void inputChecksAndRefusals() {
        ChangeMobileActivitty change = Robolectric.buildActivity(ChangeMobileActivitty.class).setup().get();
        check(change, R.id.changeMobileVcodeTv, "", "", "请输入手机号");
        // "1380000000" has only ten digits, so it fails the format check before any request is
        // sent.
        check(change, R.id.changeMobileVcodeTv, "1380000000", "", "请输入正确的手机号");
        check(change, R.id.changeMobileBtn, "", "", "请输入验证码");
        // the server's refusals: a code goes only to the current mobile, and a wrong code moves nowhere
        check(change, R.id.changeMobileVcodeTv, NEW_MOBILE, "", "请输入当前绑定的手机号");
        check(change, R.id.changeMobileBtn, "", "0000", "验证码错误");
        // A wrong code leaves the user on the first screen.
        assertNull(shadowOf(change).getNextStartedActivity());

        // This bind screen is opened directly, without passing step one, so the later bind attempt
        // is refused with 请先验证原手机号.
        BindNewMobileActivity bind = Robolectric.buildActivity(BindNewMobileActivity.class).setup().get();
        for (int button : new int[]{R.id.changeMobileVcodeTv, R.id.changeMobileBtn}) {
            check(bind, button, "", "1234", "请输入手机号");
            // "23800000001" has eleven digits but starts with 2, and both buttons reject it with
            // the same format toast.
            check(bind, button, "23800000001", "1234", "请输入正确的手机号");
        }
        check(bind, R.id.changeMobileBtn, NEW_MOBILE, "", "请输入验证码");
        // MOBILE already belongs to an account, so no code is sent to it for binding.
        check(bind, R.id.changeMobileVcodeTv, MOBILE, "", "该手机号已注册");
        check(bind, R.id.changeMobileBtn, NEW_MOBILE, "1234", "请先验证原手机号");
        assertFalse(bind.isFinishing());
        // After every refusal the bind screen is still open and the stored mobile is unchanged.
        assertEquals(MOBILE, Constant.getData("mobile"));
    }
}
