/*
 * Shows a car's configuration in two panes switched by a tab bar, and fills three lists of
 * title/content rows from a CarDetailBean. initView builds the two tabs and a listener that
 * toggles cspzAboutSV and cspzFullSV. setData is called from outside after that; it clears and
 * refills cspzSpaceLL, cspzDLLL and cspzDPLL from the three parameter lists and loads the
 * configuration image into cspzFullImg. No presenter is used.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.weight.ResizableImageView;

import java.util.ArrayList;
import java.util.List;

public class CSPZFragment extends BaseFragment {


    /**
     * Bound by the view binder; all seven fields stay null until bind runs and become null again
     * after unbind.
     */
    TabLayout tabLayout;
    NestedScrollView cspzAboutSV;
    ResizableImageView cspzFullImg;
    NestedScrollView cspzFullSV;
    LinearLayout cspzSpaceLL;
    LinearLayout cspzDLLL;
    LinearLayout cspzDPLL;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_cspz;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // getTabs returns a fresh two-entry list, so this loop adds exactly two tabs, and the tab
        // at position i is labelled with entry i.
        for (int i = 0; i < getTabs().size(); i++) {
            tabLayout.addTab(tabLayout.newTab());
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setText(getTabs().get(i));
            }
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first added tab does not reach it. Which pane shows at start is set by the layout.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 shows cspzAboutSV and hides cspzFullSV, position 1 does the reverse,
                // and any other position changes nothing.
                if (tab.getPosition() == 0) {
                    cspzAboutSV.setVisibility(View.VISIBLE);
                    cspzFullSV.setVisibility(View.GONE);
                } else if (tab.getPosition() == 1) {
                    cspzFullSV.setVisibility(View.VISIBLE);
                    cspzAboutSV.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private List<String> getTabs() {
        List<String> tabs = new ArrayList<>();
        tabs.add("概述");
        tabs.add("完整");
        return tabs;
    }

    /**
     * Each call clears the three containers and adds the rows of this car, so a reload (another
     * city) shows each row once. Empty lists add nothing, but the image is loaded either way.
     * Needs initView to have run and the fragment to be attached, since it uses the bound views
     * and getContext.
     */
    public void setData(CarDetailBean bean) {
        cspzSpaceLL.removeAllViews();
        cspzDLLL.removeAllViews();
        cspzDPLL.removeAllViews();
        // bean, its data and its configuration must be non-null, and each list getter must return
        // a list, because size() is called on the result directly.
        if (bean.getData().getConfiguration().getParams().size() != 0) {
            //设置参數
            addSpace(bean.getData().getConfiguration().getParams());
        }
        if (bean.getData().getConfiguration().getParams2().size() != 0) {
            addDLData(bean.getData().getConfiguration().getParams2());
        }
        if (bean.getData().getConfiguration().getParams3().size() != 0) {
            addDPData(bean.getData().getConfiguration().getParams3());
        }
        Glide.with(getContext()).load(bean.getData().getConfiguration().getParam_image()).into(cspzFullImg);

    }

    private void addDPData(List<CarDetailBean.DataBean.ConfigurationBean.Params3Bean> params3) {
        for (int i = 0; i < params3.size(); i++) {
            // Inflating with a null parent drops the root layout parameters of item_tabs. Each
            // entry of params3 becomes one title/content row, appended to cspzDPLL in list order.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tabs, null);
            TextView itemTitle = view.findViewById(R.id.item_title);
            TextView desc = view.findViewById(R.id.desc);
            itemTitle.setText(params3.get(i).getTitle());
            desc.setText(params3.get(i).getContent());
            cspzDPLL.addView(view);
        }
    }

    /**
     * Builds rows the same way as addDPData, appending the params2 entries to cspzDLLL.
     */
    private void addDLData(List<CarDetailBean.DataBean.ConfigurationBean.Params2Bean> params2) {
        for (int i = 0; i < params2.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tabs, null);
            TextView itemTitle = view.findViewById(R.id.item_title);
            TextView desc = view.findViewById(R.id.desc);
            itemTitle.setText(params2.get(i).getTitle());
            desc.setText(params2.get(i).getContent());
            cspzDLLL.addView(view);
        }
    }

    /**
     * Builds rows the same way as addDPData, appending the params entries to cspzSpaceLL.
     */
    private void addSpace(List<CarDetailBean.DataBean.ConfigurationBean.ParamsBean> params) {
        for (int i = 0; i < params.size(); i++) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_tabs, null);
            TextView itemTitle = view.findViewById(R.id.item_title);
            TextView desc = view.findViewById(R.id.desc);
            itemTitle.setText(params.get(i).getTitle());
            desc.setText(params.get(i).getContent());
            cspzSpaceLL.addView(view);
        }
    }
}
