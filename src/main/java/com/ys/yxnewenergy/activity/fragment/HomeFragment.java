/*
 * Home screen that shows a banner, a grid of service tiles and the current city, and routes taps
 * to web pages, native screens or presenter requests. initView sizes the banner and builds a
 * four-column grid. It then asks the presenter for banner and settings data and requests location
 * permission. Results come back through the HomeView callbacks, and the settings callback decides
 * which tiles appear. The grid's click handler reads the same typeBeans list the adapter shows.
 * Location fixes and the city-picker result both write to homeLocation, and a city stored under
 * "selCity" wins over the detected one.
 */
package com.ys.yxnewenergy.activity.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.blankj.utilcode.util.AppUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.ys.yxnewenergy.MainActivity;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.CarOwnerServiceActivity;
import com.ys.yxnewenergy.activity.MapActivity;
import com.ys.yxnewenergy.activity.SearchFilterActivity;
import com.ys.yxnewenergy.activity.SearchInfoActivity;
import com.ys.yxnewenergy.activity.SelCityActivity;
import com.ys.yxnewenergy.activity.adapter.HomeTypeAdapter;
import com.ys.yxnewenergy.activity.adapter.ImageAdapter;
import com.ys.yxnewenergy.activity.paresenter.HomePresenter;
import com.ys.yxnewenergy.activity.view.HomeView;
import com.ys.yxnewenergy.app.MyApp;
import com.ys.yxnewenergy.base.BaseFragment;
import com.ys.yxnewenergy.bean.HomeBannerBean;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.bean.TypeBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements HomeView {
    /**
     * View fields filled by the generated binder and nulled on unbind; initView dereferences them,
     * so they must be bound before it runs.
     */
    TextView homeLocation;
    LinearLayout homeSearch;
    Banner homeBanner;
    RelativeLayout homeBuyCar;
    RelativeLayout homeWl;
    RelativeLayout homeZpDriver;
    RecyclerView homeLst;


    HomeTypeAdapter homeTypeAdapter;
    /**
     * Kept from the settings callback so the city picker can be handed the same settings.
     */
    SettingBean settingBean;
    LocationClient locationClient;
    /**
     * Serves both as the adapter's data and as the lookup for tapped positions; setMainTab refills
     * this same list in place.
     */
    ArrayList<TypeBean> typeBeans = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View v) {
        super.initView(v);

        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) homeBanner.getLayoutParams();
        // The banner height is half of MyApp.W, so 1080 gives 540. The cast requires the banner's
        // parent to be a LinearLayout.
        linearParams.height = MyApp.W / 2;
        homeBanner.setLayoutParams(linearParams);

        homeTypeAdapter = new HomeTypeAdapter(getContext());
        // Four columns: with all 12 tiles that is three full rows; with 10 tiles the last row
        // holds 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        homeLst.setLayoutManager(gridLayoutManager);
        homeLst.setAdapter(homeTypeAdapter);
        homeLst.setHasFixedSize(true);
        // Turning off nested scrolling leaves scrolling to whatever container encloses the grid.
        homeLst.setNestedScrollingEnabled(false);

        homeTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The switch goes by the tile's type code, not its position, because codes 2 and
                // 10 drop out when isCheck is false. In that case the tile at position 2 has type
                // 3.
                switch (typeBeans.get(position).getType()) {
                    case 0:
                        //金融服务
                        jumpToWebViewActivity("https://m.carshop.example/#/Finance", "金融服务");
                        break;
                    case 1:
                        //保险服务
                        jumpToWebViewActivity("https://m.carshop.example/#/Insurance", "保险服务");
                        break;
                    case 2:
                        //车辆租赁
                        jumpToWebViewActivity("https://m.carshop.example/#/CarRentalRecord", "车辆租赁");
                        break;
                    case 3:
                    // Types 3 and 4 do not navigate directly: the presenter is asked first, and
                    // the jump happens in getUserCarDataSucc with the same code.
                    case 4:
                        //充电桩
                        //保养维修
                        mPresenter.getusercarData(typeBeans.get(position).getType());
                        break;
                    case 5:
                        //车主服务
                        jumpToActivity(CarOwnerServiceActivity.class);
                        break;
                    case 6:
                        //物流信息
                        jumpToWebViewActivity("https://m.carshop.example/#/Missions", "物流信息");
                        break;
                    case 7:
                        //二手车销售
                        jumpToWebViewActivity("https://m.carshop.example/#/usedCar", "二手车销售");
                        break;
                    case 8:
                        //优惠奖励
                        jumpToWebViewActivity("https://m.carshop.example/#/DiscountActivity", "优惠奖励");
                        break;
                    case 9:
                        //报废回收
                        jumpToWebViewActivity("https://m.carshop.example/#/Recovery", "报废回收");
                        break;
                    case 10:
                        //商城
                        UIUtils.showToast("即将上线");
                        break;
                    case 11:
                        //车友圈
                        jumpToWebViewActivity("https://m.carshop.example/#/carHub", "车友圈");
                        break;
                }
            }
        });

        // Both requests are asynchronous; the grid stays empty until getSettingSucc calls
        // setMainTab.
        mPresenter.getHomeBanner();
        mPresenter.getSetting();
        checkpresiion();
    }

    /**
     * Requests coarse and fine location. On grant it starts the location client. On denial it
     * shows a dialog that cannot be dismissed by touching outside, whose retry button calls this
     * method again, so the prompt repeats until the user grants or picks cancel.
     */
    private void checkpresiion() {
        AndPermission.with(getActivity())
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    initLocationOption();
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        new AlertDialog(getContext()).builder().setTitle("提示").setMsg("您拒绝了定位权限，是否重试")
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }).setPositiveButton("重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                checkpresiion();
                            }
                        }).show();
                    }
                })
                .start();
    }

    /**
     * Shared handler for the six views bound with a click listener, chosen by view id.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.homeLocation:
                //切换地址
                bundle.putParcelable("settingBean", settingBean);
                // Request code Constant.SELCITY must match the check in onActivityResult.
                jumpToActivityForBundleResult(SelCityActivity.class, bundle, Constant.SELCITY);
                break;
            case R.id.homeSearch:
                //搜索车
                jumpToActivity(SearchFilterActivity.class);
                break;
            case R.id.homeBuyCar:
                //选车
                bundle.putString("searchcontent", "");
                jumpToActivityForBundle(SearchInfoActivity.class, bundle);
                break;
            case R.id.homeWl:
                //配送外包业务
                jumpToWebViewActivity("https://m.carshop.example/#/Logistics", "配送外包业务");
                break;
            case R.id.homeZpDriver:
                //招聘信息
                jumpToWebViewActivity("https://m.carshop.example/#/Recruit", "招聘驾驶员");
                break;
            case R.id.homeMsg:
                //消息中心
                jumpToWebViewActivity("https://m.carshop.example/#/notice", "消息中心");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply to the city-picker request updates the label; every other result
        // is left to the superclass call above.
        if (requestCode == Constant.SELCITY && resultCode == Activity.RESULT_OK) {
            String selCity = data.getStringExtra("selCity");
            homeLocation.setText(selCity);
        }
    }

    /**
     * Creates the client and registers the listener before start(), so the first fix reaches
     * MyLocationListener. High accuracy, GPS and address data are requested so that getCity() is
     * filled in.
     */
    private void initLocationOption() {
        //定位服务的客户端
        locationClient = new LocationClient(getContext());
        //声明LocationClientOption对象
        LocationClientOption locationOption = new LocationClientOption();
        //创建监听函数
        MyLocationListener myLocationListener = new MyLocationListener();
        //注册监听函数
        locationClient.registerLocationListener(myLocationListener);

        //设置定位模式：高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回地址信息
        locationOption.setIsNeedAddress(true);

        //可选，设置返回位置描述
        locationOption.setIsNeedLocationDescribe(true);
        locationOption.setIgnoreKillProcess(true);

        //可选，是否需要gps定位
        locationOption.setOpenGps(true);
        locationClient.setLocOption(locationOption);
        // Fixes keep arriving until onDestroy stops the client.
        locationClient.start();
    }

    /**
     * Stores each reported city under "location", then updates the label unless a city has been
     * chosen and stored under "selCity".
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取经纬度
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            //存入数据
            String city = location.getCity();
            Constant.setData("location", city);

            // With an empty "selCity" the detected city is shown. Otherwise the stored choice is
            // re-applied, so later fixes do not overwrite it.
            if (Constant.getData("selCity").isEmpty()) {
                homeLocation.setText(city);
            } else {
                //当用户已经切换城市后，不更新切换的城市
                homeLocation.setText(Constant.getData("selCity"));
            }
        }
    }

    @Override
    public void getHomeBannerSucc(HomeBannerBean homeBannerBean) {
        ImageAdapter imageAdapter = new ImageAdapter(homeBannerBean.getData().getBanner(), getContext());
        // Builds the banner chain: adapter over the server's banner list, lifecycle observer tied
        // to this fragment, and a circle indicator.
        homeBanner.setAdapter(imageAdapter).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getContext()));
    }

    @Override
    public void getSettingSucc(SettingBean settingBean) {
        Constant.setData("KFCompany", settingBean.getData().getConfig().getCompany());
        Constant.setData("KFMobile", settingBean.getData().getConfig().getTel());
        this.settingBean = settingBean;
        boolean isCheck = false;
        String versionName = AppUtils.getAppVersionName();

        // An empty version list skips the loop and leaves isCheck false.
        if (!settingBean.getData().getConfig().getAndroidVer().isEmpty()) {
            for (String s : settingBean.getData().getConfig().getAndroidVer()) {
                if (versionName.equals(s)) {
                    isCheck = true;
                }
            }
        }
        // Stored as the string "true" or "false".
        Constant.setData("isCheck", isCheck + "");

        setMainTab(isCheck);
    }

    private void setMainTab(boolean isCheck) {
        // Clearing first stops duplicate tiles if settings arrive more than once. The list is
        // rebuilt in a fixed order, adding codes 2 and 10 only when isCheck is true.
        typeBeans.clear();
        typeBeans.add(new TypeBean(R.mipmap.icon_jrservice, "金融服务", 0));
        typeBeans.add(new TypeBean(R.mipmap.icon_bxservice, "保险服务", 1));
        //车辆租赁
        if (isCheck) {
            typeBeans.add(new TypeBean(R.mipmap.icon_zl, "车辆租赁", 2));
        }
        //充电桩
        typeBeans.add(new TypeBean(R.mipmap.icon_cdz, "找电桩", 3));
        //保养维修
        typeBeans.add(new TypeBean(R.mipmap.icon_wxby, "维修保养", 4));
        typeBeans.add(new TypeBean(R.mipmap.icon_driverservice, "车主服务", 5));
        typeBeans.add(new TypeBean(R.mipmap.icon_wlinfo, "物流信息", 6));
        typeBeans.add(new TypeBean(R.mipmap.icon_soldsecondcar, "二手车", 7));
        typeBeans.add(new TypeBean(R.mipmap.icon_yhhd, "优惠奖励", 8));
        typeBeans.add(new TypeBean(R.mipmap.icon_hs, "报废回收", 9));
        //商城
        if (isCheck) {
            typeBeans.add(new TypeBean(R.mipmap.icon_lbj, "商城", 10));
        }
        //车友圈
        typeBeans.add(new TypeBean(R.mipmap.icon_cyq, "车友圈", 11));

        // The adapter gets the same list object, which keeps click positions in step with
        // typeBeans.
        homeTypeAdapter.setNewData(typeBeans);
    }

    @Override
    public void getUserCarDataSucc(int type) {
        if (type == 3) {
            //充电桩
            bundle.putInt("position", Constant.SEARCHCDZ);
            jumpToActivityForBundle(MapActivity.class, bundle);
        } else if (type == 4) {
            //维修保养
            bundle.putInt("position", Constant.SEARCHWB);
            jumpToActivityForBundle(MapActivity.class, bundle);
        }
    }

    @Override
    public void onDestroy() {
        // locationClient is null when permission was never granted, hence the check before stop().
        super.onDestroy();
        //停止服务实例，并释放相关资源
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = null;
    }

    @Override
    protected HomePresenter createPresenter() {
        // The cast means this fragment must be hosted by MainActivity, or presenter creation
        // throws ClassCastException.
        return new HomePresenter((MainActivity) getContext());
    }

}
