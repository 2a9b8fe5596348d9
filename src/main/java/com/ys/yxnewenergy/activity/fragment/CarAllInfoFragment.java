/*
 * Fragment that only shows the fragment_carallinfo layout; createPresenter returns null, so it has
 * no presenter.
 */
package com.ys.yxnewenergy.activity.fragment;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;

public class CarAllInfoFragment extends BaseFragment {

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_carallinfo;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
