/*
 * Supplies the pages of the main screen's pager. FragmentPagerAdapter calls getCount to size the
 * pager from the tab title array, and it calls getItem to get each position's fragment from the
 * shared FragmentFactory.
 */
package com.ys.yxnewenergy.activity.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ys.yxnewenergy.activity.fragment.FragmentFactory;
import com.ys.yxnewenergy.utils.Constant;

/** MainActivity's four pages (首页, 客服, 订单, 我的), the FragmentFactory singletons. */
public class GankAdapter extends FragmentPagerAdapter {

    /**
     * behavior is passed straight to FragmentPagerAdapter, which uses it to decide whether only
     * the visible page is resumed.
     */
    public GankAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
        // Position 0, and any position outside 1 to 3, falls to default and gets the home
        // fragment.
        switch (position) {
            case 1:
                return FragmentFactory.getInstance().getCustomerFragment();
            case 2:
                return FragmentFactory.getInstance().getOrderFragment();
            case 3:
                return FragmentFactory.getInstance().getMineFragment();
            default:
                return FragmentFactory.getInstance().getHomeFragment();
        }
    }

    @Override
    public int getCount() {
        // The page count follows the tab titles, so the title array and the cases above must
        // agree.
        return Constant.sTabTitles.length;
    }
}
