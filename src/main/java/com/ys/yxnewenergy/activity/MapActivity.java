/*
 * Runs one map screen in several modes chosen by the "position" intent extra: four rescue modes
 * that share the FixAndRescueView form, a maintenance-point mode (SEARCHWB) and a charging-pile
 * mode (SEARCHCDZ). initView does the per-mode setup, then startLocation wires the map, its click
 * handlers and a LocationClient that reports a fix every ten seconds. The first fix centres the
 * map in rescue modes, or asks MapPresenter for points in the other two; the presenter answers
 * through the MapViews callbacks below. The latest fix (locData), the highlighted marker
 * (selMarker) and the chosen car (mycarId) are shared between listeners, popups and callbacks.
 */
package com.ys.yxnewenergy.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.MapPresenter;
import com.ys.yxnewenergy.activity.view.MapViews;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.pop.FindElectricFittingPopup;
import com.ys.yxnewenergy.pop.SelCarPopup;
import com.ys.yxnewenergy.pop.UpkeepPopup;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.ChargeingPileOverlay;
import com.ys.yxnewenergy.weight.FixAndRescueView;

import razerdp.basepopup.BasePopupWindow;

public class MapActivity extends BaseActivity<MapViews, MapPresenter> implements BaiduMap.OnMapStatusChangeListener, MapViews {
    private static final String TAG = MapActivity.class.getSimpleName();
    MapView mapView;
    FixAndRescueView fixAndRescueView;
    ImageView viewRelocation;
    LinearLayout mapDefaultLL;
    ImageView mapBack;
    TextView mapTitle;
    TextView mapHistroy;

    BaiduMap mBaiduMap;
    /**
     * Set in initView and cleared in onDestroy, so outside code sees either the live activity or
     * null.
     */
    static public Activity instance = null;
    BitmapDescriptor mCurrentMarker;
    /**
     * Latest location fix, rebuilt on every report and null until the first one arrives.
     */
    private MyLocationData locData;
    private int mCurrentDirection = 0;
    /**
     * Limits the one-time work in onReceiveLocation to the first fix.
     */
    boolean isFirst = true;
    double mCurrentLat;
    double mCurrentLon;
    LocationClient mLocClient;

    FindElectricFittingPopup findElectricFittingPopup;
    SelCarPopup selCarPopup;
    UpkeepPopup upkeepPopup;
    private MyLocationConfiguration.LocationMode mCurrentMode;
    ChargeingPileOverlay chargeingPileOverlay;
    /**
     * Car id sent with a rescue request; filled by getMyCarSucc or the car popup, otherwise empty.
     */
    String mycarId = "";
    /**
     * Created once on first use and reused by every moveToPlace call.
     */
    MapStatus.Builder builder;
    int position;
    GeoCoder geoCoder;
    /**
     * Marker currently drawn with the selected icon; the popups' dismiss listeners and the next
     * marker tap reset it to the unselected icon.
     */
    Marker selMarker = null;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_map;
    }
    @Override
    public void initView() {
        super.initView();
        instance = this;
        hideBaseToolBar();
        // Defaults to 0 when the extra is absent; a value matching none of the modes below only
        // gets the map and location tracking.
        position = getIntent().getIntExtra("position", 0);
        // The four rescue modes share one layout, and the switch below only picks the title.
        if (position == Constant.SEARCHBD || position == Constant.SEARCHBC || position == Constant.SEARCHLP || position == Constant.SEARCHJY) {
            switch (position) {
                case Constant.SEARCHBD:
                    mapTitle.setText("应急补电");
                    break;
                case Constant.SEARCHBC:
                    mapTitle.setText("备车服务");
                    break;
                case Constant.SEARCHLP:
                    mapTitle.setText("事故理赔");
                    break;
                case Constant.SEARCHJY:
                    mapTitle.setText("维修救援");
                    break;
            }
            mapHistroy.setVisibility(View.VISIBLE);
            fixAndRescueView.setVisibility(View.VISIBLE);
            viewRelocation.setVisibility(View.VISIBLE);
            mapDefaultLL.setVisibility(View.VISIBLE);
           // A car picked in this popup replaces the default one that getMyCarSucc chose.
           selCarPopup=new SelCarPopup(this);
            selCarPopup.setClick(new SelCarPopup.Click() {
                @Override
                public void selCar(String name, String id) {
                    mycarId=id;
                    fixAndRescueView.setCarTitle(name);
                }
            });
            fixAndRescueView.setType(position);
            // The geocoder only exists in rescue modes; every setGeocode call is behind the same
            // mode check.
            geoCoder = GeoCoder.newInstance();
            fixAndRescueView.setClick(new FixAndRescueView.Click() {
                @Override
                public void selAddress() {
                    // Passes the latest fix as the starting point; the pick comes back in
                    // onActivityResult under REQUEST_CODE_SELAREA. Before the first fix there is none.
                    if (locData == null) return;
                    LatLng latLng = new LatLng(locData.latitude,locData.longitude);
                    bundle.putParcelable("lat", latLng);
                    jumpToActivityBundleForResult(SelAddressActivity.class, bundle, Constant.REQUEST_CODE_SELAREA);
                }

                @Override
                public void setCarType() {
                   selCarPopup.showPopupWindow();

                }

                @Override
                public void confim() {
                    // Each rescue mode maps to its own request code string; confim is only wired
                    // in these four modes, so one case always matches.
                    String rescueType = "";
                    switch (position) {
                        case Constant.SEARCHBD:
                            //应急补电
                            rescueType = "1";
                            break;
                        case Constant.SEARCHBC:
                            //备车服务
                            rescueType = "3";
                            break;
                        case Constant.SEARCHLP:
                            //事故理赔
                            rescueType = "4";
                            break;
                        case Constant.SEARCHJY:
                            //维修救援
                            rescueType = "2";
                            break;
                    }
                    // The request carries the user's position, so it waits for the first fix.
                    if (locData == null) return;
                    mPresenter.ConfimRescue(mycarId, rescueType, fixAndRescueView.getaddress(), locData.latitude, locData.longitude);
                }
            });
            // The car list comes back in getMyCarSucc, which writes into selCarPopup, so the popup
            // has to be created first.
            mPresenter.getuserCarData();
        } else if (position == Constant.SEARCHWB) {
            mapTitle.setText("去保养");
            upkeepPopup = new UpkeepPopup(this);
           // Closing the popup, whether by map tap or otherwise, turns the highlighted marker back
           // to the unselected icon.
           upkeepPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
               @Override public void onDismiss() {
                   if (selMarker != null) {
                       BitmapDescriptor bitmap = BitmapDescriptorFactory
                               .fromResource(R.mipmap.icon_mapunsel);
                       selMarker.setIcon(bitmap);
                   }
               }
           });
        } else if (position == Constant.SEARCHCDZ) {
            mapTitle.setText("找电桩");
            findElectricFittingPopup = new FindElectricFittingPopup(this);
            findElectricFittingPopup.setClick(new FindElectricFittingPopup.Click() {
                @Override
                public void godh(double lat, double lon, String markname) {
                    // The route starts at the latest fix and ends at the tapped point's
                    // coordinates.
                    LatLng start=new LatLng(locData.latitude, locData.longitude);
                    LatLng end=new LatLng(lat, lon);
                    UIUtils.startDH(MapActivity.this,start,end,markname);

                }

                @Override
                public void call(String phone) {
                    UIUtils.call(MapActivity.this,phone);
                }

                @Override
                public void goInfo() {

                }
            });
            findElectricFittingPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    if (selMarker != null) {
                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_mapunsel);
                        selMarker.setIcon(bitmap);
                    }
                }
            });

        }
        // Runs in every mode, after the popups exist, because the map listeners installed there
        // read them.
        startLocation();
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.mapBack:
                finish();
                break;
            case R.id.mapHistroy:
                // The bundle sends position 2 to MainActivity, and clear-top removes the
                // activities stacked above it.
                bundle.putInt("position", 2);
                jumpToActivityAndClearTopForBundle(MainActivity.class, bundle);
                break;
            case R.id.viewRelocation:
                if (locData != null)
                    moveToPlace(locData.latitude, locData.longitude);
                break;
            default:
                break;
        }
    }

    private void startLocation() {
        mBaiduMap = mapView.getMap();
        mapView.showZoomControls(false);
        // The overlay gets the mode so it can draw the points returned for that mode.
        chargeingPileOverlay = new ChargeingPileOverlay(mBaiduMap, position);
        mBaiduMap.setMyLocationEnabled(true);
        // The point modes and the rescue modes use different icons for the user's position.
        if (position == Constant.SEARCHCDZ || position == Constant.SEARCHWB) {
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_mylocaation);
        } else
            mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.icon_greenlocation);
        MyLocationConfiguration config = new MyLocationConfiguration(mCurrentMode, true, mCurrentMarker, 0, 0);
        mBaiduMap.setMyLocationConfiguration(config);
        MyLocationListener myLocationListener = new MyLocationListener();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myLocationListener);
        mBaiduMap.setOnMapStatusChangeListener(this);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap on empty map closes any open popup, and its dismiss listener then restores
                // the marker icon.
                if (findElectricFittingPopup != null && findElectricFittingPopup.isShowing()) {
                    findElectricFittingPopup.dismiss();
                }
                if (upkeepPopup != null && upkeepPopup.isShowing()) {
                    upkeepPopup.dismiss();
                }
            }

            @Override
            public void onMapPoiClick(MapPoi mapPoi) {

            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Each marker must carry its point data as a Parcelable under "bean" in its extra
                // info.
                ChargingPileBean.DataBean.ListBean listBean = marker.getExtraInfo().getParcelable("bean");
                // Keeps one highlight at a time: the previous marker is reset before this one is
                // marked and stored.
                if(selMarker!=null){
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.mipmap.icon_mapunsel);
                    selMarker.setIcon(bitmap);
                }
                marker.setIcon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_mappsel));
                selMarker=marker;
                // Only the two point modes open a popup; in rescue modes a tap just swaps the
                // icons.
                if (position == Constant.SEARCHWB) {
                    upkeepPopup.setData(listBean, locData.latitude, locData.longitude);
                    upkeepPopup.showPopupWindow();

                } else if(position==Constant.SEARCHCDZ){
                    findElectricFittingPopup.setData(listBean, locData.latitude, locData.longitude);
                    findElectricFittingPopup.showPopupWindow();
                }
                return false;
            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 设置定位模式为高精度
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        // bd09ll keeps the reported coordinates in the same system the map draws in.
        option.setCoorType("bd09ll");
        // bd09ll：百度经纬度坐标
        option.setScanSpan(1000 * 10);
        // 设置发起定位请求的间隔，单位ms
        option.setLocationNotify(true);
        // After this the listener receives a fix every 10,000 ms until onDestroy stops the client.
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // onDestroy sets mapView to null, so a report that arrives during or after teardown is
            // ignored.
            if (location == null || mapView == null) {
                return;
            }
            // Direction is always mCurrentDirection, which nothing here changes from 0.
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            if (isFirst) {
                isFirst = false;
                // Only the first fix is pushed to the map's location layer; later fixes update
                // locData alone.
                mBaiduMap.setMyLocationData(locData);
                mCurrentLat = locData.latitude;
                mCurrentLon = locData.longitude;
                String selCity = Constant.getData("selCity");
                String city = Constant.getData("location");
                // Rescue modes centre on the user, which also fills the address. The point modes
                // wait for the overlay's zoomToSpan to frame the view once data arrives.
                if (position != Constant.SEARCHCDZ && position != Constant.SEARCHWB) {
                    moveToPlace(locData.latitude, locData.longitude);
                }
                // A city chosen by the user wins; the stored location city is used only when that
                // value is empty.
                if (position == Constant.SEARCHWB) {
                    if (selCity.isEmpty())
                        mPresenter.getfixPoints(city);
                    else {
                        mPresenter.getfixPoints(selCity);
                    }
                }
                if (position == Constant.SEARCHCDZ) {
                    if (selCity.isEmpty())
                        mPresenter.getChargingPile(city);
                    else {
                        mPresenter.getChargingPile(selCity);
                    }
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This handles the result from SelAddressActivity, started in selAddress. The returned
        // address fills the form and the map flies to the returned point at zoom 18.
        if (resultCode == RESULT_OK && requestCode == Constant.REQUEST_CODE_SELAREA) {
            String address = data.getStringExtra("address");
            LatLng latLng = data.getParcelableExtra("lat");
            fixAndRescueView.setSelAddress(address);
            // This local builder is separate from the field that moveToPlace reuses.
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(latLng).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

        }
    }

    @Override
    protected void onResume() {
        // MapView has to follow the activity lifecycle, so resume and pause are forwarded to it.
        mapView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Location updates stop first, then the map is destroyed and mapView is nulled, which
        // makes any late listener callback return early.
        mLocClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mapView.onDestroy();
        mapView = null;
        if (geoCoder != null) geoCoder.destroy();
        instance = null;
        super.onDestroy();
    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {

    }

    @Override
    protected MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        // The new map centre replaces the tracked coordinates after each pan or zoom.
        LatLng center = mapStatus.target;
        mCurrentLat = center.latitude;
        mCurrentLon = center.longitude;
        // In rescue modes, each pan or zoom that ends re-geocodes the new centre into the address
        // field; the map stays where the user left it.
        if (position != Constant.SEARCHWB && position != Constant.SEARCHCDZ) {
            setGeocode(mapStatus.target);
        }
    }

    private void setGeocode(LatLng latLng) {
        // Reverse-geocodes with a 500 radius and up to 20 results per page. The listener is set
        // again on each call, and the answer arrives asynchronously in onGetReverseGeoCodeResult.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(latLng);
        reverseGeoCodeOption.radius(500);
        reverseGeoCodeOption.pageSize(20);
        reverseGeoCodeOption.newVersion(1);
        geoCoder.setOnGetGeoCodeResultListener(listener);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // A null or failed lookup leaves the previous address in the form.
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                fixAndRescueView.setSelAddress(result.getAddress());
            }
        }
    };

    @Override
    public void getChargingPileSucc(ChargingPileBean bean) {
        // The old markers are removed before the new set is drawn, so a repeated response never
        // stacks duplicates. The view is then fitted around the points and the user's fix.
        chargeingPileOverlay.removeFromMap();
        chargeingPileOverlay.setData(bean);
        chargeingPileOverlay.addToMap();
        chargeingPileOverlay.zoomToSpan(locData.latitude, locData.longitude);
        // With no piles, the map falls back to the user's position at zoom 18. Geocoding is
        // skipped because this is a point mode.
        if (bean.getData().getList().size() == 0) {
            moveToPlace(locData.latitude, locData.longitude);
        }
    }

    @Override
    public void getFixPointsSucc(ChargingPileBean bean) {
        chargeingPileOverlay.removeFromMap();
        chargeingPileOverlay.setData(bean);
        chargeingPileOverlay.addToMap();
        chargeingPileOverlay.zoomToSpan(locData.latitude, locData.longitude);

    }

    /**
     * Opens the rescue detail screen with the RescueBean this callback receives.
     */
    @Override
    public void getrescueSucc(RescueBean bean) {
        bundle.putParcelable("bean", bean);
        jumpToActivityForBundle(RescueDetailActivity.class, bundle);
    }

    @Override
    public void getMyCarSucc(MyCarBean bean) {
        // The first car whose is_default is "1" becomes the selection, otherwise index 0. For
        // example, flags ["0","1","1"] pick index 1, and ["0","0"] pick index 0.
        if (bean.getData().size() != 0) {
            int oldPosition = -1;
            for (int i = 0; i < bean.getData().size(); i++) {
                if (bean.getData().get(i).getIs_default().equals("1")) {
                    oldPosition = i;
                    break;
                }
            }
            if (oldPosition == -1) {
                oldPosition = 0;
                selCarPopup.setOldPosition(oldPosition);
                bean.getData().get(0).setSel(true);
                fixAndRescueView.setCarTitle(bean.getData().get(0).getVehicle_name());
                mycarId=""+bean.getData().get(0).getId();
            }else {
                selCarPopup.setOldPosition(oldPosition);
                bean.getData().get(oldPosition).setSel(true);
                fixAndRescueView.setCarTitle(bean.getData().get(oldPosition).getVehicle_name());
                mycarId=""+bean.getData().get(oldPosition).getId();
            }
        }
        // The list goes to the popup even when it is empty; in that case no car is selected and
        // mycarId keeps its value.
        selCarPopup.setData(bean.getData());
    }

    @Override
    public void subrescueSucc(String msg) {
        UIUtils.showToast(msg);
        // After a successful submit, the user sees the message and the presenter is asked for
        // rescue data.
        mPresenter.getRescueData();
    }

    /**
     * Animates to the point at zoom 18 using the shared builder. In rescue modes it also
     * reverse-geocodes the point into the address field.
     */
    private void moveToPlace(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        if (builder == null) {
            builder = new MapStatus.Builder();
        }
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        if (position != Constant.SEARCHWB && position != Constant.SEARCHCDZ) {
            setGeocode(new LatLng(latitude, longitude));
        }
    }
}
