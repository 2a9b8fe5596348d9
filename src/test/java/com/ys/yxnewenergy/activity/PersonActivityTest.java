/*
 * Exercises the account-management screen under Robolectric: profile rows filled from the Constant
 * key-value store, which rows open which screens, the three document links, logout, and avatar
 * upload with and without a network. Every test starts from TestSupport.loggedIn() in the @Before
 * method. Most tests read the result of a click from the shadow's queue of started intents. The
 * avatar tests write the picked image into a JUnit temporary folder and compare its bytes with
 * what the uploaded URL serves back.
 */
package com.ys.yxnewenergy.activity;

import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.pickImage;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.utils.Constant;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonActivityTest {

    /**
     * TemporaryFolder gives each test a fresh directory, removed after the test, which pickImage
     * uses as the place for the chosen image.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void login() {
        TestSupport.loggedIn();
    }

    /**
     * Clicks the view and returns the class name of the activity the click started, or null if it
     * started none. getNextStartedActivity removes the intent it returns from the shadow's queue,
     * so an intent left unread by an earlier click would be returned here instead.
     */
    private static String next(PersonActivity activity, int id) {
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent must name a component, because getComponent() on an implicit intent
        // returns null.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsStoredProfileAndOpensOnlyUnverifiedRows() {
        Constant.setData("username", "老王");
        // Status "1" must show the verified label and "0" the unverified one; vehicle_status is
        // not set here and is still expected to read as unverified.
        Constant.setData("idcard_status", "1");
        Constant.setData("driver_status", "0");
        // setup() runs create, start and resume, so the rows are filled before the first
        // assertion; the controller is kept so the same activity can be paused and resumed later.
        ActivityController<PersonActivity> controller = Robolectric.buildActivity(PersonActivity.class).setup();
        PersonActivity activity = controller.get();
        assertEquals("账号管理", text(activity.getWindow().getDecorView(), R.id.baseTitle));
        assertEquals("老王", activity.personNameTv.getText().toString());
        // The test never stores a mobile number itself, so this row depends on the state that
        // loggedIn() leaves in the store.
        assertEquals(TestSupport.MOBILE, activity.personMobileTv.getText().toString());
        assertEquals("已认证", activity.personIdsTv.getText().toString());
        assertEquals("未认证", activity.personJSZTv.getText().toString());
        assertEquals("未认证", activity.personXSZTv.getText().toString());

        // A verified row must start nothing, so next returns null; each unverified row opens its
        // binding screen.
        assertNull(next(activity, R.id.personIdsRe));
        assertEquals(BindDrivingLicenceActivity.class.getName(), next(activity, R.id.personJSZRe));
        assertEquals(BindDrivingPermitActivity.class.getName(), next(activity, R.id.personXSZRe));
        assertEquals(SetNickNameActivity.class.getName(), next(activity, R.id.personNameRe));
        assertEquals(ChangeMobileActivitty.class.getName(), next(activity, R.id.personMobileRe));

        // what the opened pages stored shows on return
        Constant.setData("username", "小李");
        Constant.setData("vehicle_status", "1");
        // The rows are expected to refresh on resume and not only in onCreate: the same activity
        // must show the new name, and the vehicle row, now verified, must stop opening a screen.
        controller.pause().resume();
        assertEquals("小李", activity.personNameTv.getText().toString());
        assertEquals("已认证", activity.personXSZTv.getText().toString());
        assertNull(next(activity, R.id.personXSZRe));
    }

    @Test
    public void docsOpenTheirPages() {
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Three parallel arrays: index i pairs a view with the title extra and URL suffix its
        // WebViewActivity intent must carry; for example, i = 1 clicks personXieYi and expects a
        // url ending in "/#/Article/UserAgreement".
        int[] ids = {R.id.personInduTv, R.id.personXieYi, R.id.personZC};
        String[] titles = {"服务介绍", "用户协议", "隐私政策"};
        String[] pages = {"Article/service", "Article/UserAgreement", "Article/PrivacyAgreement"};
        for (int i = 0; i < ids.length; i++) {
            click(activity, ids[i]);
            Intent web = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("title"));
            // Only the suffix is compared, so the host part of the url may come from any base
            // address.
            assertTrue(web.getStringExtra("url").endsWith("/#/" + pages[i]));
        }
    }

    @Test
    public void logoutClearsStoreAndOpensLogin() {
        Constant.setData("username", "老王");
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // Logout must leave token and username reading back as empty strings and open
        // LoginActivity.
        click(activity, R.id.personLoginOut);
        assertEquals("", Constant.getData("token"));
        assertEquals("", Constant.getData("username"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Flags are checked with a bit mask, so other flags set together with CLEAR_TOP do not
        // fail the test.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void pickedAvatarIsUploadedAndSetOnProfile() throws Exception {
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // The returned file holds the bytes that must arrive on the server.
        File image = pickImage(activity, R.id.personHeadRe, 1, tmp.getRoot());
        // The upload finishes asynchronously, so the server-side user is read only after the
        // success toast has appeared.
        awaitToast("修改成功");
        String avatar = TestSupport.serverUser().getAvatar();
        // The avatar string is passed as the failure message, so a failing run shows the actual
        // URL.
        assertTrue(avatar, avatar.contains("/uploads/"));
        // the profile keeps the new avatar for its next resume
        assertEquals(avatar, Constant.getData("avatar"));
        // The test downloads the stored avatar URL and compares it byte for byte with the picked
        // file; try-with-resources closes the stream.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(Files.readAllBytes(image.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void avatarWithoutNetworkSaysSoAndSendsNothing() throws Exception {
        PersonActivity activity = Robolectric.buildActivity(PersonActivity.class).setup().get();
        // A null active network makes the connectivity manager report that no network is available
        // before the image is picked.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pickImage(activity, R.id.personHeadRe, 1, tmp.getRoot());
        assertEquals("当前网络不可用，请检查网络情况", ShadowToast.getTextOfLatestToast());
        // The test takes the absence of any dialog as its sign that no upload began.
        assertNull("no upload started", ShadowDialog.getLatestDialog());
    }
}
