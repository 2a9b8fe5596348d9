/*
 * Shows a list of store entries in solderRecy through a SolderAdapter, laid out vertically with
 * dividers between rows. initView builds the adapter and passes each mobile string from its
 * ItemCall to UIUtils.call. setStoreData then replaces the list contents, so initView must run
 * before it.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.SolderAdapter;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.utils.UIUtils;

import java.util.List;

public class SolderFragment extends BaseFragment {

    /**
     * Assigned by the generated view binder before initView reads it, and set back to null on
     * unbind.
     */
    RecyclerView solderRecy;
    SolderAdapter solderAdapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_solder;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        solderAdapter = new SolderAdapter(getContext());
        solderRecy.setLayoutManager(new LinearLayoutManager(getContext()));
        solderRecy.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        solderRecy.setAdapter(solderAdapter);
        solderAdapter.setItemCall(new SolderAdapter.ItemCall() {
            @Override
            public void call(String mobile) {
                UIUtils.call(getContext(), mobile);
            }
        });
    }


    /**
     * Before initView runs, solderAdapter is still null and this call throws NullPointerException.
     */
    public void setStoreData(List<CarDetailBean.DataBean.StoreBean> storeLst) {
        solderAdapter.setNewData(storeLst);
    }
}
