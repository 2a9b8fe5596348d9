/*
 * Application subclass that keeps a static handle to itself for getContext and records the
 * screen's pixel width and height at startup. It also tracks live activities through lifecycle
 * callbacks so that exit() can finish them. The list grows in onActivityCreated and shrinks in
 * onActivityDestroyed, so it only holds activities created after onCreate registered the
 * callbacks.
 */
package com.ys.yxnewenergy.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.List;

public class MyApp extends Application {

    private static MyApp instance;
    public static int W;
    public static int H;
    /**
     * Live activities in creation order, filled and emptied only by the callbacks below.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // W and H are captured once here, in pixels, as the display metrics were at startup.
        W = dm.widthPixels;
        H = dm.heightPixels;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return instance;
    }

    //关闭所有页面，退出应用
    public static void exit() {
        // Walks a copy so that removals made by onActivityDestroyed can't change the list while it
        // is being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
