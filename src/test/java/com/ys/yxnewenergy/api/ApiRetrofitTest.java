/*
 * Calls the ApiRetrofit singleton against the stub server and handles the answers through
 * BaseSubscriber, the way the presenters do. Requests run on the io scheduler and results arrive
 * on the main thread, where await and awaitToast wait for them. The three tests cover a successful
 * user info call, a refusal that reaches the error handling as an ApiException with the server's
 * message shown as a toast, and a rejected token that clears the stored login and offers a login
 * dialog.
 */
package com.ys.yxnewenergy.api;

import static com.ys.yxnewenergy.TestSupport.MOBILE;
import static com.ys.yxnewenergy.TestSupport.await;
import static com.ys.yxnewenergy.TestSupport.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.ys.yxnewenergy.TestSupport;
import com.ys.yxnewenergy.activity.LoginActivity;
import com.ys.yxnewenergy.bean.ApiException;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.factory.BaseSubscriber;
import com.ys.yxnewenergy.utils.Constant;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** ApiRetrofit against the stub server, answers handled as the presenters handle them. */
@RunWith(RobolectricTestRunner.class)
public class ApiRetrofitTest {

    /**
     * A plain activity is enough as BaseSubscriber's context for its toasts and dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static <T> Observable<T> onMain(Observable<T> o) {
        // The network call runs on io while onNext and onError run on the main looper, which the
        // await helpers advance.
        return o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Test
    public void userIndexAnswersForTheStoredToken() {
        // Stores a token that the stub server accepts, so userinfo succeeds.
        TestSupport.loggedIn();
        AtomicReference<UserInfoBean> got = new AtomicReference<>();
        onMain(ApiRetrofit.getInstance().userinfo()).subscribe(new BaseSubscriber<UserInfoBean>(activity) {
            @Override
            public void onNext(UserInfoBean bean) {
                got.set(bean);
            }
        });
        await(() -> got.get() != null);
        assertEquals(MOBILE, got.get().getData().getUser().getMobile());
        // The avatar is absolute and points at the stub server's local address.
        assertTrue(got.get().getData().getUser().getAvatar().startsWith("http://127.0.0.1:"));
        assertTrue(got.get().getData().getBanner().size() > 0);
    }

    @Test
    public void refusedRequestReachesErrorHelperAsApiExceptionAndToastsServerMessage() {
        TestSupport.server();
        AtomicReference<Throwable> error = new AtomicReference<>();
        // 13900000009 is not a registered number in the default seed, so the server refuses the
        // code request.
        onMain(ApiRetrofit.getInstance().getvcode("13900000009", "login")).subscribe(new BaseSubscriber<NormalBean>(activity) {
            @Override
            public void onError(Throwable e) {
                error.set(e);
                // super.onError is what turns the ApiException into the toast; the override only
                // records the error first.
                super.onError(e);
            }
        });
        awaitToast("该手机号未注册");
        // The refusal carries error code 0 in the ApiException.
        assertEquals(0, ((ApiException) error.get()).getmErrorCode());
    }

    @Test
    public void badTokenClearsStoreAndOffersLogin() {
        TestSupport.server();
        // A token the server does not know, so userinfo is rejected.
        Constant.setData("token", "stale");
        Constant.setData("mobile", MOBILE);
        // No overrides: the cleared store and the dialog come entirely from BaseSubscriber's error
        // handling.
        onMain(ApiRetrofit.getInstance().userinfo()).subscribe(new BaseSubscriber<UserInfoBean>(activity));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", Constant.getData("token"));
        assertEquals("", Constant.getData("mobile"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "登录过期，请重新登录", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        TestSupport.tap(dialog.getWindow().getDecorView(), "确定");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login page is started with FLAG_ACTIVITY_CLEAR_TOP, and confirming also closes the
        // dialog.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(!dialog.isShowing());
    }
}
