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

    /** The stub server's live state (seed.json as loaded, reset() reloads it), for a test that needs another one. */
    public static com.google.gson.JsonObject seed(StubServer server) {
        try {
            java.lang.reflect.Field seed = StubServer.class.getDeclaredField("seed");
            seed.setAccessible(true);
            return (com.google.gson.JsonObject) seed.get(server);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A page's script calls a bridge handler through the bridge's JavascriptInterface ("" as callbackId: no reply wanted). */
    public static void page(android.webkit.WebView web, String handler, String data, String callbackId) {
        ((com.github.lzyzsd.jsbridge.BridgeWebView) shadowOf(web).getJavascriptInterface("BridgeNative")).callHandler(handler, data, callbackId);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The folders (relative paths) of the album's images. utilcode's save2Album gives the MIME type image/*, for which
     * Robolectric's media store wants a file extension (a phone's keeps the file's own name): call once before saving.
     */
    public static String album() {
        android.content.ContentResolver resolver = org.robolectric.RuntimeEnvironment.getApplication().getContentResolver();
        StringBuilder paths = new StringBuilder();
        try (android.database.Cursor c = resolver.query(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{android.provider.MediaStore.Images.Media.RELATIVE_PATH}, null, null, null)) {
            while (c.moveToNext()) {
                paths.append(c.getString(0)).append(' ');
            }
        }
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).clearMappings();
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/*");
        return paths.toString().trim();
    }

    /** Runs the main looper until the condition holds, letting the io thread answer (15 s at most). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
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
        await(() -> text.equals(toastText()));
    }

    /** The latest toast's text, also when it was shown with its own view (blankj ToastUtils). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view and returns the toast it shows at once (null: none). */
    public static String toastAfter(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The logged-in user as the server has it now. */
    public static com.ys.yxnewenergy.bean.UserInfoBean.UserBean serverUser() {
        return com.ys.yxnewenergy.api.ApiRetrofit.getInstance().userinfo().toBlocking().first().getData().getUser();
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

    /** Presses the device's back key: down and up, dispatched through the activity's window as the system does. */
    public static void back(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Whether a shown view under root reads this text. */
    public static boolean shows(View root, String text) {
        return shownText(root, text) != null;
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

    /** The row at this position of a list that is not laid out by its window (measured and laid out first). */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Taps the view that opens the gallery (PictureSelector, this request code), which answers as PictureSelector
     * does: one compressed image, a small real JPEG written in dir, returned.
     */
    public static java.io.File pickImage(Activity activity, int viewId, int requestCode, java.io.File dir) throws Exception {
        // a user's taps are further apart than the picker's 800 ms double-tap guard
        java.lang.reflect.Field last = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(activity, viewId);
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        org.junit.Assert.assertEquals(com.luck.picture.lib.PictureSelectorActivity.class.getName(), request.intent.getComponent().getClassName());
        org.junit.Assert.assertEquals(requestCode, request.requestCode);
        org.junit.Assert.assertNotNull("gallery declared", activity.getPackageManager().resolveActivity(request.intent, 0));
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, (int) System.nanoTime());
        java.io.File file = java.io.File.createTempFile("pick", ".jpg", dir);
        javax.imageio.ImageIO.write(image, "jpg", file);
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        media.setMimeType("image/jpeg");
        media.setCompressed(true);
        media.setCompressPath(file.getPath());
        java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia> result = new java.util.ArrayList<>();
        result.add(media);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, com.luck.picture.lib.PictureSelector.putIntentResult(result));
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }
}
