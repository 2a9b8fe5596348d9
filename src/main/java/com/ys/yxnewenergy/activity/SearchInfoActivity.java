/*
 * Shows a car search result list filtered by keyword, category, brand and city, and pages through
 * it with load-more. The keyword sits in searchcontent and the filters in category_id, brand_id
 * and city. A popup selection or a new search calls setReflush, which resets page to 1 and
 * requests the list; load-more raises page and requests the next one. The presenter answers
 * through getfilterdatasucc, which fills the three popups, and getcarlstsucc, which replaces or
 * appends rows depending on page.
 */
package com.ys.yxnewenergy.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.SearchInfoAdapter;
import com.ys.yxnewenergy.activity.paresenter.SearchInfoPresenter;
import com.ys.yxnewenergy.activity.view.SearchInfoView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.bean.FilterBean;
import com.ys.yxnewenergy.pop.BrandFliterPop;
import com.ys.yxnewenergy.pop.CarFliterPop;
import com.ys.yxnewenergy.pop.CityFliterPop;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.RotateUtils;

import razerdp.basepopup.BasePopupWindow;

public class SearchInfoActivity extends BaseActivity<SearchInfoView, SearchInfoPresenter> implements SearchInfoView {

    ImageView   searchBack;
    EditText    searchContentEt;
    TextView    searchGo;
    TextView    searchCityFilter;
    ImageView   searchCityFilterImg;
    TextView    searchBrandFilter;
    ImageView   searchBrandFilterImg;
    TextView    searchCarFilter;
    ImageView   searchCarFilterImg;
    RecyclerView searchRecy;
    String searchcontent = "";
    CityFliterPop cityFliterPop;
    BrandFliterPop brandFliterPop;
    CarFliterPop carFliterPop;
    SearchInfoAdapter searchInfoAdapter;

    /**
     * Empty strings are the filter values sent with the first request.
     */
    String category_id = "";
    String brand_id = "";
    String city = "";
    /**
     * page is 1-based and counts pages of limit rows. getcarlstsucc reads page to choose between
     * replacing and appending, so page must be set before the request it belongs to.
     */
    int page = 1;
    int limit = 20;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_searchinfo;
    }

    @Override
    protected SearchInfoPresenter createPresenter() {
        return new SearchInfoPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // getStringExtra returns null when the intent lacks "searchcontent"; that value is then
        // shown and used as the keyword.
        searchcontent = getIntent().getStringExtra("searchcontent");
        searchContentEt.setText(searchcontent);
        //初始化车筛选
        carFliterPop = new CarFliterPop(this);
        // All three popups follow one pattern. A selection stores the id, shows the name on the
        // header and reloads from page 1. Dismissing restores the grey header and the black arrow
        // and rotates the arrow back with isdown true.
        carFliterPop.setItemSelectCategory(new CarFliterPop.ItemSelectCategory() {
            @Override
            public void SelectCategory(String id, String categoryname) {
                category_id = id;
                searchCarFilter.setText(categoryname);
                setReflush();
            }
        });
        carFliterPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchCarFilterImg.setImageResource(R.mipmap.icon_down_black);
                searchCarFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
                setArrowRotate(searchCarFilterImg, true);
            }
        });

        //初始化品牌筛选
        brandFliterPop = new BrandFliterPop(this);
        brandFliterPop.setItemSelectBrand(new BrandFliterPop.ItemSelectBeand() {
            @Override
            public void SelectBrand(String brandId, String brandname) {
                brand_id = brandId;
                searchBrandFilter.setText(brandname);
                setReflush();
            }
        });
        brandFliterPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchBrandFilterImg.setImageResource(R.mipmap.icon_down_black);
                searchBrandFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
                setArrowRotate(searchBrandFilterImg, true);
            }
        });
        //初始化城市筛选
        cityFliterPop = new CityFliterPop(this);
        cityFliterPop.setItemSelectCity(new CityFliterPop.ItemSelectCity() {
            @Override
            public void SelectCity(String cityid, String cityname) {
                city = cityid;
                searchCityFilter.setText(cityname);
                setReflush();
            }
        });
        cityFliterPop.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                searchCityFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
                searchCityFilterImg.setImageResource(R.mipmap.icon_down_black);
                setArrowRotate(searchCityFilterImg, true);

            }
        });
        //搜索结果列表
        searchInfoAdapter = new SearchInfoAdapter();
        searchInfoAdapter.setEnableLoadMore(true);
        searchInfoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request, so when getcarlstsucc runs it already names
                // the page that was fetched and takes the append branch.
                page++;
                mPresenter.getcarDataLst(searchcontent, category_id, brand_id, city, page, limit);
            }
        }, searchRecy);
        // The adapter shows this view when its data list is empty, for example when page 1 returns
        // no rows.
        searchInfoAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.view_searchempty, null));
        searchInfoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data list. The id is turned into a string
                // by concatenation with "".
                bundle.putString("id", "" + searchInfoAdapter.getData().get(position).getId());
                jumpToActivityForBundle(CarDetailActivity2.class, bundle);
            }
        });
        searchRecy.setLayoutManager(new LinearLayoutManager(this));
        searchRecy.setAdapter(searchInfoAdapter);
        // Filter lists are fetched only here. Keyword and filter changes later refetch just the
        // car list.
        mPresenter.getfilterData();
        setReflush();

    }

    /**
     * Every keyword or filter change must restart at page 1, so that getcarlstsucc replaces the
     * list instead of appending rows from the old query.
     */
    private void setReflush() {
        page = 1;
        mPresenter.getcarDataLst(searchcontent, category_id, brand_id, city, page, limit);
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.searchBack:
                finish();
                break;
            case R.id.searchGo:
                // The typed term replaces searchcontent for this request and for later load-more
                // calls. An empty term is still searched, but storedata does not save it.
                searchcontent = searchContentEt.getText().toString().trim();
                storedata(searchcontent);
                setReflush();
                break;
            case R.id.searchCityFilter:
                // clearAll resets all three headers first, so only the tapped header ends up
                // green.
                clearAll();
                searchCityFilter.setTextColor(getResources().getColor(R.color.c_35C09F));
                searchCityFilterImg.setImageResource(R.mipmap.icon_down_green);
                cityFliterPop.showPopupWindow();
                setArrowRotate(searchCityFilterImg, false);
                break;
            case R.id.searchBrandFilter:
                clearAll();
                searchBrandFilter.setTextColor(getResources().getColor(R.color.c_35C09F));
                searchBrandFilterImg.setImageResource(R.mipmap.icon_down_green);
                brandFliterPop.showPopupWindow();
                setArrowRotate(searchBrandFilterImg, false);
                break;
            case R.id.searchCarFilter:
                clearAll();
                searchCarFilter.setTextColor(getResources().getColor(R.color.c_35C09F));
                searchCarFilterImg.setImageResource(R.mipmap.icon_down_green);
                carFliterPop.showPopupWindow();
                setArrowRotate(searchCarFilterImg, false);
                break;
        }
    }

    StringBuilder builder = new StringBuilder();

    /**
     * Keeps the same history rule as the search screen. Example: stored "a,b,c,d,e" already holds
     * five terms, so "f" leaves the builder empty and nothing is written.
     */
    private void storedata(String searchcontent) {
        if (searchcontent.isEmpty()) return;
        String data = Constant.getData("histroy");

        builder.delete(0, builder.length());

        if (data.isEmpty()) {
            builder.append(searchcontent);
        } else {
            boolean isexist = false;
            String[] split = data.split(",");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (searchcontent.equals(s)) {
                    isexist = true;
                }
            }
            // Duplicates are skipped, and no term is added once five are stored.
            if (!isexist && split.length < 5) {
                builder.append(data).append(",").append(searchcontent);
            }
        }
        if (!builder.toString().isEmpty())
            Constant.setData("histroy", builder.toString());
    }

    private void setArrowRotate(ImageView img, boolean isdown) {
        RotateUtils.rotateArrow(img, isdown);
    }

    /**
     * Resets colours and icons but not arrow rotation; a rotated arrow is turned back by its own
     * popup's dismiss listener.
     */
    private void clearAll() {
        searchCityFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
        searchBrandFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
        searchCarFilter.setTextColor(getResources().getColor(R.color.c_5C5C5C));
        searchCityFilterImg.setImageResource(R.mipmap.icon_down_black);
        searchBrandFilterImg.setImageResource(R.mipmap.icon_down_black);
        searchCarFilterImg.setImageResource(R.mipmap.icon_down_black);
    }

    @Override
    public void getfilterdatasucc(FilterBean filterBean) {
        // An extra entry goes in at index 0 of each list, so it is listed first in each popup.
        // This changes the bean's own lists before they are handed to the popups.
        filterBean.getData().getCity().add(0, new FilterBean.DataBean.CityBean("全部", ""));
        filterBean.getData().getBrand().add(0, new FilterBean.DataBean.BrandBean("", "全部"));
        filterBean.getData().getCategory().add(0, new FilterBean.DataBean.CategoryBean("", "全部"));
        cityFliterPop.setData(filterBean.getData().getCity());
        brandFliterPop.setData(filterBean.getData().getBrand());
        carFliterPop.setData(filterBean.getData().getCategory());
    }

    @Override
    public void getcarlstsucc(CarLstBean carLstBean) {
        // Page 1 is a fresh query, so setNewData drops the earlier rows. Later pages append their
        // rows and end the load-more spinner.
        if (page == 1) {
            searchInfoAdapter.setNewData(carLstBean.getData().getData());
        } else {
            searchInfoAdapter.addData(carLstBean.getData().getData());
            searchInfoAdapter.loadMoreComplete();
        }
        // A page shorter than limit items is taken as the last one and stops further load-more.
        if (carLstBean.getData().getData().size() < limit) {
            searchInfoAdapter.loadMoreEnd();
        } else {
            // With limit 20, a page of 20 rows keeps load-more on unless the rows do not fill the
            // list; this call turns it off in that case.
            searchInfoAdapter.disableLoadMoreIfNotFullPage();
        }
    }
}
