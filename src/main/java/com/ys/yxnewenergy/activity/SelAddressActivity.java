/*
 * Lets the user pick a nearby place and return it to the caller. On start it reads the coordinate
 * passed under "lat" and runs a reverse geocode around it; typing a keyword and pressing the
 * search key runs a city place search instead. Both result listeners feed setadapter, which
 * rebuilds the shared poiInfos list, preselects its first row and resets oldposition. Row taps
 * move the tick through oldposition, and confirm hands back the ticked place. The search and
 * geocoder objects are created in initView and destroyed with the activity.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.SelAreaAdapter;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.base.BasePresenter;
import com.ys.yxnewenergy.bean.SelMapBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SelAddressActivity extends BaseActivity {

    EditText seladdressEt;
    RecyclerView seladdressRecy;
    /**
     * The one list that both searches overwrite and the adapter shows; oldposition indexes into
     * it.
     */
    List<SelMapBean> poiInfos = new ArrayList<>();

    LatLng lat;
    PoiSearch poiSearch;
    GeoCoder geoCoder;
    SelAreaAdapter selAreaAdapter;
    /**
     * Index of the ticked row. It starts at 0, and setadapter resets it to 0 on each load so it
     * matches the row preselected there.
     */
    int oldposition = 0;

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();

        // The caller must pass a LatLng under "lat"; setGeocode reads its latitude and longitude
        // directly, and the adapter receives it as well.
        lat = getIntent().getParcelableExtra("lat");

        // Both search objects live for the whole screen and are released in onDestroy.
        poiSearch = PoiSearch.newInstance();
        geoCoder = GeoCoder.newInstance();

        selAreaAdapter = new SelAreaAdapter(lat);
        seladdressRecy.setLayoutManager(new LinearLayoutManager(this));
        seladdressRecy.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        seladdressRecy.setAdapter(selAreaAdapter);
        selAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The old row is unticked before the new one is ticked. For example, after a load,
                // tapping row 3 unticks row 0, ticks row 3 and leaves oldposition at 3. The list
                // only changes in setadapter, which resets oldposition, so the index stays inside
                // the list.
                poiInfos.get(oldposition).setIssel(false);
                poiInfos.get(position).setIssel(true);
                selAreaAdapter.notifyDataSetChanged();
                oldposition = position;
            }
        });

        seladdressEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search, and blank or whitespace-only
                // text is ignored; returning false leaves the key to its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (! seladdressEt.getText().toString().trim().isEmpty()) {
                        // The listener is set again before each search so the result arrives at
                        // poiListener.
                        poiSearch.setOnGetPoiSearchResultListener(poiListener);
                        // Searches the city stored under "location" for the trimmed keyword and
                        // asks for the first page (pageNum 0) of up to 20 places.
                        poiSearch.searchInCity(new PoiCitySearchOption().city(Constant.getData("location")).pageCapacity(20).keyword(seladdressEt.getText().toString().trim()).pageNum(0));
                    }
                }
                return false;
            }
        });


        setGeocode();
    }

    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult poiResult) {
            // A null or failed result only shows a toast and keeps the list that is already
            // shown.
            if (poiResult == null || poiResult.error != SearchResult.ERRORNO.NO_ERROR) {
                UIUtils.showToast("未找到结果");
                return;
            } else {
                setadapter(poiResult.getAllPoi());
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

        }

        @Override
        public void onGetPoiDetailResult(PoiDetailSearchResult result) {

        }

        @Override
        public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

        }
    };


    private void setGeocode() {
        ReverseGeoCodeOption geoCodeOption = new ReverseGeoCodeOption();
        geoCodeOption.location(new LatLng(lat.latitude,lat.longitude));
        // The reverse geocode uses a radius of 500 around lat and a page size of 20.
        geoCodeOption.radius(500);
        geoCodeOption.pageSize(20);
        geoCodeOption.newVersion(1);
        // The listener is registered before the request is sent so the result reaches
        // onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(listener);

        geoCoder.reverseGeoCode(geoCodeOption);
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed reverse geocode shows nothing and leaves the list empty until a
            // keyword search fills it.
            if (result != null) {
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    setadapter(result.getPoiList());
                }
            }
        }
    };

    /**
     * Rebuilds the shared list in place. The first place is preselected and oldposition points at
     * it again, so confirm returns the ticked row right after each load.
     */
    private void setadapter(List<PoiInfo> info) {
        poiInfos.clear();
        oldposition = 0;
        // Each row copies the place's name, address, location, distance, uid, province, city and
        // area. For example, three places give row 0 ticked and rows 1 and 2 unticked.
        for (int i = 0;i<info.size();i++) {
            if (i == 0) {
                poiInfos.add(new SelMapBean(info.get(i).getName(),info.get(i).getAddress(),
                        info.get(i).getLocation(),true,info.get(i).getDistance(),info.get(i).getUid(),
                        info.get(i).getProvince(),info.get(i).getCity(),info.get(i).getArea()));
            } else {
                poiInfos.add(new SelMapBean(info.get(i).getName(),info.get(i).getAddress(),info.get(i).getLocation(),
                        false,info.get(i).getDistance(),info.get(i).getUid(),
                        info.get(i).getProvince(),info.get(i).getCity(),info.get(i).getArea()));
            }
        }

        // The adapter is handed the same poiInfos instance, so the click handlers and the adapter
        // work on one list.
        selAreaAdapter.setNewData(poiInfos);
    }


    public void click (View view) {
        switch (view.getId()) {
            case R.id.seladdressBack:
                finish();
                break;

            // The caller receives the row at oldposition under "address" and "lat"; with no rows
            // yet there is nothing to return.
            case R.id.seladdressConfim:
                if (poiInfos.isEmpty()) break;
                Intent intent = new Intent();
                intent.putExtra("address",poiInfos.get(oldposition).getName());
                // The place's location goes back under the same "lat" key the caller used to open
                // this screen.
                intent.putExtra("lat",poiInfos.get(oldposition).getLatLng());

                setResult(RESULT_OK,intent);
                finish();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The map search objects are released before the base class tears the activity down.
        poiSearch.destroy();
        geoCoder.destroy();
        super.onDestroy();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_seladdress;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen talks to the map search services directly.
        return null;
    }
}
