/*
 * Tests the three verification screens (identity card, driving licence, vehicle licence) under
 * Robolectric, with the seed user logged in before each test. Each success test types the fields
 * and picks photos through the helper that answers as the gallery would. It waits for each
 * upload's dialog to close, then taps submit and waits for the success toast, checking the status
 * in the app's store and on the server. The other tests check the order in which missing or bad
 * input is reported, and that photos picked without a network are neither uploaded nor counted.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.pickImage;
import static com.ys.yxnewenergy.TestSupport.serverUser;
import static com.ys.yxnewenergy.TestSupport.text;
import static com.ys.yxnewenergy.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BindIDsActivity, BindDrivingLicenceActivity and BindDrivingPermitActivity. */
@RunWith(RobolectricTestRunner.class)
public class BindVerificationTest {

    /**
     * Eighteen characters ending in X, which the success test submits; the refusal test uses a
     * sixteen-digit number that draws a format error instead.
     */
    private static final String ID_NUMBER = "11010519491231002X";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Runs before every test, so each screen starts with a reset stub server, an emptied store and
     * the seed user's token and mobile.
     */
    @Before
    public void login() {
        TestSupport.loggedIn();
    }

    /** Picks a photo and waits for its upload (the waiting dialog closes). */
    private void upload(Activity activity, int viewId, int hintId) throws Exception {
        // The request code comes from the view: the back-photo slot gives 3 + 1 = 4, and every
        // other slot gives 3 + 0 = 3; pickImage asserts that the started gallery request carries
        // this code.
        pickImage(activity, viewId, 3 + (viewId == R.id.bindidsBackRe ? 1 : 0), tmp.getRoot());
        // The hint over the photo slot is hidden as soon as the picked image arrives, before its
        // upload ends.
        assertEquals(View.GONE, activity.findViewById(hintId).getVisibility());
        // The upload counts as finished once the latest dialog, the waiting dialog, is no longer
        // showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void submit(Activity activity, int button, String toast) {
        // Clearing the toasts first makes awaitToast wait for a toast raised by this tap; a
        // message repeated from an earlier tap, as in the two front-photo checks of the refusal
        // test, must then be shown again.
        ShadowToast.reset();
        click(activity, button);
        awaitToast(toast);
    }

    @Test
    public void idCardVerified() throws Exception {
        BindIDsActivity activity = Robolectric.buildActivity(BindIDsActivity.class).setup().get();
        assertEquals("绑定身份证", text(activity.getWindow().getDecorView(), R.id.baseTitle));
        type(activity, R.id.bindidsNameEt, "张三");
        type(activity, R.id.bindidsIDsEt, ID_NUMBER);
        upload(activity, R.id.bindidsFontRe, R.id.bindidsFontTv);
        upload(activity, R.id.bindidsBackRe, R.id.bindidsBackTv);
        submit(activity, R.id.bindidsBtn, "身份认证成功");
        // The store keeps the status as the string "1", while the server's user bean returns it as
        // the int 1.
        assertEquals("1", Constant.getData("idcard_status"));
        assertEquals(1, serverUser().getIdcard_status());
        // A successful verification leaves the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void drivingLicenceVerified() throws Exception {
        BindDrivingLicenceActivity activity = Robolectric.buildActivity(BindDrivingLicenceActivity.class).setup().get();
        assertEquals("绑定驾驶证", text(activity.getWindow().getDecorView(), R.id.baseTitle));
        type(activity, R.id.bindidsNameEt, "张三");
        upload(activity, R.id.bindDrivingFontRe, R.id.bindDrivingFontTv);
        submit(activity, R.id.bindDrivingBtn, "驾驶证认证成功");
        assertEquals("1", Constant.getData("driver_status"));
        assertEquals(1, serverUser().getDriver_status());
    }

    @Test
    public void vehicleLicenceVerified() throws Exception {
        BindDrivingPermitActivity activity = Robolectric.buildActivity(BindDrivingPermitActivity.class).setup().get();
        assertEquals("绑定行驶证", text(activity.getWindow().getDecorView(), R.id.baseTitle));
        upload(activity, R.id.bindDrivingFontRe, R.id.bindDrivingFontTv);
        submit(activity, R.id.bindDrivingBtn, "行驶证认证成功");
        assertEquals("1", Constant.getData("vehicle_status"));
        assertEquals(1, serverUser().getVehicle_status());
    }

    @Test
    public void inputChecksInOrderAndServerRefusal() throws Exception {
        BindIDsActivity ids = Robolectric.buildActivity(BindIDsActivity.class).setup().get();
        // The checks come in a fixed order: name, number, front photo, then number format; each
        // step fills only what the previous toast asked for.
        submit(ids, R.id.bindidsBtn, "请输入姓名");
        // A name with surrounding spaces still gets past the name check.
        type(ids, R.id.bindidsNameEt, " 张三 ");
        submit(ids, R.id.bindidsBtn, "请输入身份证号码");
        type(ids, R.id.bindidsIDsEt, "1101051949123100");
        submit(ids, R.id.bindidsBtn, "请上传身份证正面照片");
        upload(ids, R.id.bindidsBackRe, R.id.bindidsBackTv);
        // A back photo alone does not satisfy the front-photo check, so the same toast comes
        // again.
        submit(ids, R.id.bindidsBtn, "请上传身份证正面照片");
        upload(ids, R.id.bindidsFontRe, R.id.bindidsFontTv);
        submit(ids, R.id.bindidsBtn, "身份证号格式不正确");
        // The store answers "" for a key never set, so no status was stored after the refusal.
        assertEquals("", Constant.getData("idcard_status"));

        BindDrivingLicenceActivity licence = Robolectric.buildActivity(BindDrivingLicenceActivity.class).setup().get();
        submit(licence, R.id.bindDrivingBtn, "请输入姓名");
        type(licence, R.id.bindidsNameEt, "张三");
        submit(licence, R.id.bindDrivingBtn, "请上传驾驶证");

        BindDrivingPermitActivity permit = Robolectric.buildActivity(BindDrivingPermitActivity.class).setup().get();
        submit(permit, R.id.bindDrivingBtn, "请上传行驶证");
        // Joining both values checks with one assertion that neither status was stored.
        assertEquals("", Constant.getData("driver_status") + Constant.getData("vehicle_status"));
    }

    @Test
    public void photosWithoutNetworkAreNotUploaded() throws Exception {
        BindIDsActivity ids = Robolectric.buildActivity(BindIDsActivity.class).setup().get();
        BindDrivingLicenceActivity licence = Robolectric.buildActivity(BindDrivingLicenceActivity.class).setup().get();
        BindDrivingPermitActivity permit = Robolectric.buildActivity(BindDrivingPermitActivity.class).setup().get();
        // The network is taken away through the first screen's connectivity service, and the test
        // expects all three screens to see it.
        shadowOf((ConnectivityManager) ids.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(ids, R.id.bindidsNameEt, "张三");
        type(ids, R.id.bindidsIDsEt, ID_NUMBER);
        type(licence, R.id.bindidsNameEt, "张三");
        // The two arrays pair up by index: both photo slots of the identity screen, then the one
        // slot of each licence screen.
        Activity[] screens = {ids, ids, licence, permit};
        int[] photos = {R.id.bindidsFontRe, R.id.bindidsBackRe, R.id.bindDrivingFontRe, R.id.bindDrivingFontRe};
        for (int i = 0; i < screens.length; i++) {
            ShadowToast.reset();
            // Index 1 is the identity back photo, whose request code is 4; all the others use 3.
            pickImage(screens[i], photos[i], i == 1 ? 4 : 3, tmp.getRoot());
            assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        }
        // No waiting dialog was ever created, so no upload started.
        assertNull("nothing sent", ShadowDialog.getLatestDialog());
        // Photos picked offline do not count, so each screen still asks for its photo.
        submit(ids, R.id.bindidsBtn, "请上传身份证正面照片");
        submit(licence, R.id.bindDrivingBtn, "请上传驾驶证");
        submit(permit, R.id.bindDrivingBtn, "请上传行驶证");
    }
}
