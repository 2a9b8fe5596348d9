/*
 * Runs MainActivity under Robolectric against the stub server with a logged-in user, switches to
 * the 我的 tab, and checks what the tab shows and stores: which rows are visible, the verification
 * label, the banner, the values saved in Constant, the avatar image, and the page each entry
 * starts. Every test must call openMine first, because it builds the activity and sets controller,
 * and tearDown destroys the activity through that field. A test can edit the server's seed before
 * openMine to change what the user info call returns.
 */
package com.ys.yxnewenergy.activity.fragment;

import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.click;
import static com.ys.yxnewenergy.TestSupport.tap;
import static com.ys.yxnewenergy.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.CarOwnerServiceActivity;
import com.ys.yxnewenergy.activity.MapActivity;
import com.ys.yxnewenergy.activity.PersonActivity;
import com.ys.yxnewenergy.activity.WebViewActivity;
import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Set by openMine; tearDown and the second half of rowsAndVerificationFollowTheUser destroy
     * whatever activity it holds at that moment.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * The stub server whose seed a test edits before openMine; rowsAndVerificationFollowTheUser
     * replaces it with a second server halfway through.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.loggedIn();
        // Granted before any activity is built, so MainActivity already holds both location
        // permissions when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // FragmentFactory's fragments outlive the activity: the screen must go as a user leaves it.
        controller.pause().stop().destroy();
    }

    /** Starts the app on the 我的 tab and waits for the user's info to show. */
    private void openMine(String nickName) {
        // setup() drives the activity through create, start and resume and makes it visible, so
        // the tabs can be tapped at once.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        tap(activity.getWindow().getDecorView(), "我的");
        // The nickname shows only once the user info answer has been applied, so every check after
        // openMine sees loaded data.
        await(() -> nickName.equals(text(activity.getWindow().getDecorView(), R.id.mineNickName)));
    }

    /** The resource the avatar shows (-1: an image loaded from its URL, -2: none yet). */
    private int avatarFrom() {
        Drawable drawable = ((ImageView) activity.findViewById(R.id.mineHeadicon)).getDrawable();
        // A drawable that was not inflated from a resource reports -1 from its shadow, which is
        // why -1 stands for an image loaded from a URL.
        return drawable == null ? -2 : shadowOf(drawable).getCreatedFromResId();
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void userInfoFillsTheTabAndIsStored() {
        // The default seeded user is level 1 with idcard_status 0, which gives the car-owner row,
        // hides the partner rows and shows the unverified label.
        openMine("新能源车主");
        assertEquals(View.VISIBLE, shown(R.id.mineCarOwner));
        assertEquals(View.GONE, shown(R.id.mineHHR));
        assertEquals(View.GONE, shown(R.id.mineQYLL));
        assertEquals(View.GONE, shown(R.id.MineCwz));
        assertEquals("未实名认证", text(activity.getWindow().getDecorView(), R.id.mineUnRZ));
        assertEquals(3, ((Banner<?, ?>) activity.findViewById(R.id.MineBanner)).getRealCount());
        assertEquals("1", Constant.getData("id"));
        assertEquals("1", Constant.getData("level"));
        assertEquals("0", Constant.getData("idcard_status"));
        // The url and avatar values are absolute and built from server.url(), so the stub server's
        // port is part of the expected value.
        assertEquals(server.url() + "/share/1", Constant.getData("url"));
        assertEquals(server.url() + "/img/avatar1.png", Constant.getData("avatar"));
        // Waits because the avatar image arrives after the user info.
        await(() -> avatarFrom() == -1);
    }

    @Test
    public void rowsAndVerificationFollowTheUser() {
        // The seed is the JSON the server answers from, so these edits change what the next user
        // info call returns: level 2 with driver_status 1 hides the car-owner row, shows both
        // partner rows and marks the user as verified.
        JsonObject user = TestSupport.seed(server).getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("level", 2);
        user.addProperty("driver_status", 1);
        openMine("新能源车主");
        assertEquals(View.GONE, shown(R.id.mineCarOwner));
        assertEquals(View.VISIBLE, shown(R.id.mineHHR));
        assertEquals(View.VISIBLE, shown(R.id.mineQYLL));
        assertEquals("已实名认证", text(activity.getWindow().getDecorView(), R.id.mineUnRZ));

        // Destroyed here so that the next openMine builds a fresh activity; tearDown then destroys
        // the second one.
        controller.pause().stop().destroy();

        // A newly registered user: level 0, nothing verified; its avatar is gone from the server.
        server = TestSupport.noCarUser();
        JsonArray users = TestSupport.seed(server).getAsJsonArray("users");
        // Edits the last seeded user, and openMine waits for nickname 用户0009, so the test relies
        // on that user being the one logged in.
        users.get(users.size() - 1).getAsJsonObject().addProperty("avatar", server.url() + "/uploads/missing.png");
        openMine("用户0009");
        assertEquals(View.GONE, shown(R.id.mineCarOwner));
        assertEquals(View.GONE, shown(R.id.mineHHR));
        assertEquals(View.GONE, shown(R.id.mineQYLL));
        assertEquals("未实名认证", text(activity.getWindow().getDecorView(), R.id.mineUnRZ));
        // When the avatar URL cannot be loaded, the ImageView ends up showing
        // R.mipmap.ic_launcher.
        await(() -> avatarFrom() == R.mipmap.ic_launcher);
    }

    private Intent opened(int id, Class<?> page) {
        click(activity, id);
        // getNextStartedActivity removes the intent it returns from the queue, so each call sees
        // only what the latest click started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        return next;
    }

    private void web(int id, String path, String title) {
        Intent next = opened(id, WebViewActivity.class);
        // Each web entry opens WebViewActivity with the H5 base URL and the page path after "#/",
        // plus a title extra.
        assertEquals("https://m.carapp.example/#/" + path, next.getStringExtra("url"));
        assertEquals(title, next.getStringExtra("title"));
    }

    @Test
    public void entriesOpenTheirPages() {
        openMine("新能源车主");
        opened(R.id.mineSetting, PersonActivity.class);
        opened(R.id.mineSetting2, PersonActivity.class);
        opened(R.id.MineCarService, CarOwnerServiceActivity.class);
        // The MinzBy entry opens the map with position extra 2.
        assertEquals(2, opened(R.id.MinzBy, MapActivity.class).getIntExtra("position", -1));
        web(R.id.mineMyCar, "myCars", "我的爱车");
        web(R.id.mineMyTG, "MyPromotion", "我的推广");
        web(R.id.mineSoldHisroy, "soldCarRecord", "售车记录");
        web(R.id.mineShare, "sharePoster", "分享海报");
        web(R.id.mineDiscountTv, "coupons", "我的优惠券");
        web(R.id.mineVocde, "Invitation", "邀请码");
        web(R.id.mineFeedBack, "Question", "问题反馈");
        web(R.id.mineAboutUsTv, "Article/aboutUs", "关于我们");
        click(activity, R.id.mineQY);
        // Earlier calls emptied the intent queue, so null shows that the mineQY click started no
        // activity.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
