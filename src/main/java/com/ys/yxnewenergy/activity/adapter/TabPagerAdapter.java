/*
 * Supplies a ViewPager with fragments and tab titles from two lists held by reference and matched
 * by index. FragmentStatePagerAdapter saves and removes the state of off-screen fragments.
 */
package com.ys.yxnewenergy.activity.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentStatePagerAdapter {


    private List<String> mTitles;
    private List<? extends Fragment> mFragments;

    public TabPagerAdapter(@NonNull FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }
    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return mFragments == null ? 0 : mFragments.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles give an empty title. Otherwise titles needs an entry for every fragment
        // index, or get throws.
        return mTitles == null ? "" : mTitles.get(position);
    }
}
