package com.ys.yxnewenergy;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys.yxnewenergy.stubserver.StubServer;
import com.ys.yxnewenergy.utils.Constant;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Shared steps of the tests: the in-process stub server, a logged-in user, waiting for answers. */
public final class TestSupport {

    public static final String MOBILE = "13800000001";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    /** Starts (once) and resets the stub server and empties the app's store. */
    public static StubServer server() {
        StubServer server = StubServer.get();
        server.reset();
        Constant.clear();
        return server;
    }

    /** The seed user logged in, as LoginActivity stores it. */
    public static StubServer loggedIn() {
        StubServer server = server();
        Constant.setData("token", server.login(MOBILE, PASSWORD));
        Constant.setData("mobile", MOBILE);
        return server;
    }

    /** A newly registered user with no car, logged in. */
    public static StubServer noCarUser() {
        StubServer server = server();
        String mobile = "13900000009";
        com.ys.yxnewenergy.api.ApiRetrofit api = com.ys.yxnewenergy.api.ApiRetrofit.getInstance();
        api.getvcode(mobile, "register").toBlocking().first();
        api.regisier(mobile, PASSWORD, com.ys.yxnewenergy.stubserver.SmsGateway.lastCode(mobile, "register")).toBlocking().first();
        Constant.setData("token", server.login(mobile, PASSWORD));
        Constant.setData("mobile", mobile);
        return server;
    }

    /** Runs the main looper until the condition holds, letting the io thread answer (5 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until a toast with this text is shown. */
    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the activity starts another one and returns its intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps the topmost shown view reading this text (or the clickable view holding it), as a finger would. */
    public static void tap(View root, String text) {
        View view = shownText(root, text);
        assertTrue("nothing shown reads " + text, view != null);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View shownText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
