/*
 * Drives one launch of the app inside Robolectric and records the result. The test method does its
 * steps in a fixed order, because the server and the location property must exist before the
 * splash activity is built. printTexts then walks the window's view tree recursively. The native
 * graphics mode and the fixed 360×640 dp xhdpi qualifiers give a 720×1280 px window that can be
 * drawn into a real bitmap.
 */
package com.ys.yxnewenergy;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ys.yxnewenergy.activity.WelComeActivity;
import com.ys.yxnewenergy.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the stub server, points api.url at it, sets the device
 * position, grants the permissions a user would grant, launches WelComeActivity, runs its splash
 * and saves what is on screen to target/screen.png, printing the activity and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Started before the activity is built, because its setup may issue requests.
        StubServer.get();
        // A stub.location given on the command line wins; the default is used only when none is
        // set. The format is latitude,longitude,city.
        if (System.getProperty("stub.location") == null) {
            System.setProperty("stub.location", "22.5431,114.0579,深圳市");
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // 2.5 s of looper time lets the splash's delayed steps run, whatever screen they lead to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which matches the configured screen.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File("target/screen.png");
        // Creates target/ when it does not exist yet, so the stream below can open the file.
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("activity: " + activity.getClass().getName());
        printTexts(decor);
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Skips a view that is not visible together with all its children, and prints no empty texts.
     */
    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("text: " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
