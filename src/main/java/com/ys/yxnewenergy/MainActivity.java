/*
 * Hosts the main screen: a pager of fragments driven by a bottom tab bar, whose entries pair
 * titles from Constant.sTabTitles with selected and unselected icons. initView builds the tab
 * entries, attaches the adapter and links tab taps to pager pages, and onNewIntent lets a caller
 * switch pages by passing a "position" extra. The back key goes first to a showing customer or
 * order fragment that can go back; otherwise the app exits. The static instance holds the last
 * activity that ran initView.
 */
package com.ys.yxnewenergy;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ys.yxnewenergy.activity.adapter.GankAdapter;
import com.ys.yxnewenergy.activity.fragment.CustomerFragment;
import com.ys.yxnewenergy.activity.fragment.FragmentFactory;
import com.ys.yxnewenergy.activity.fragment.OrderFragment;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.weight.MyViewPager;
import com.ys.yxnewenergy.weight.TabEntity;

import java.util.ArrayList;

public class MainActivity extends BaseActivity {

    public static Activity instance;

    MyViewPager vpMain;
    CommonTabLayout mainTab;

    CardView cardview;

    /**
     * Read by the same index as mIconUnselectIds and Constant.sTabTitles, so both icon arrays must
     * have at least as many entries as there are titles or the loop in initView throws.
     */
    private int[] mIconSelectIds = {
            R.mipmap.icon_homesel, R.mipmap.icon_kfsel,
            R.mipmap.icon_ordersel, R.mipmap.icon_minesel};

    private int[] mIconUnselectIds = {
            R.mipmap.icon_homeunsel, R.mipmap.icon_kfunsel,
            R.mipmap.icon_orderunsel, R.mipmap.icon_mineunsel};

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        instance = this;

        // Builds one TabEntity per title; with four titles, index 2 pairs the third title with
        // icon_ordersel and icon_orderunsel.
        for (int i = 0; i < Constant.sTabTitles.length; i++) {
            mTabEntities.add(new TabEntity(Constant.sTabTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }

        //ViewPager
        GankAdapter gankAdapter = new GankAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        // Keeps up to four pages on each side of the current one alive instead of letting the
        // pager destroy and recreate them.
        vpMain.setOffscreenPageLimit(4);
        vpMain.setAdapter(gankAdapter);

        //绑定
        mainTab.setTabData(mTabEntities);
        mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMain.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 marks a missing extra, so an intent without "position" leaves the current page
        // unchanged.
        int position = intent.getIntExtra("position", -1);
        if (position != -1) {
            vpMain.setCurrentItem(position);
            // The pager and the tab bar are set separately, so both calls are needed to keep the
            // highlighted tab matching the page.
            mainTab.setCurrentTab(position);
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            CustomerFragment customerFragment = FragmentFactory.getInstance().getCustomerFragment();
            OrderFragment orderFragment = FragmentFactory.getInstance().getOrderFragment();
            // If neither fragment is available there is nothing to step back in, so back exits the
            // app.
            if (customerFragment == null && orderFragment == null) {
                MyApp.exit();
            } else if (customerFragment != null && customerFragment.isShowing && customerFragment.canGoBack()) {
                customerFragment.goBack();
            } else if (orderFragment != null && orderFragment.isShowing && orderFragment.canGoBack()) {
                orderFragment.goBack();
            } else {
                MyApp.exit();
            }
            // Consuming the key stops the default back handling from also finishing the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
