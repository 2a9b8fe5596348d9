/*
 * Lets the user choose a city from the configured list passed in under "settingBean", or keep the
 * located city. initView fills a three-column grid and ticks the entry equal to the saved
 * "selCity", or to the stored "location" when none is saved; oldPosition tracks the ticked index
 * and is -1 when nothing matched. The relocate view asks for location permissions and then starts
 * a location client whose callback writes the city it finds to "location" and to the header text.
 * The right title button saves the chosen city under "selCity" and returns it.
 */
package com.ys.yxnewenergy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.adapter.SelCityAdapter;
import com.ys.yxnewenergy.activity.paresenter.SelCityPresenter;
import com.ys.yxnewenergy.activity.view.SelCityView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.SelCityBean;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.weight.AlertDialog;

import java.util.ArrayList;
import java.util.List;

public class SelCityActivity extends BaseActivity<SelCityView, SelCityPresenter> implements SelCityView {

    TextView selCitySelTv;
    TextView selCityReLocation;
    RecyclerView selCityRecy;

    SettingBean settingBean;
    SelCityAdapter selCityAdapter;

    ArrayList<SelCityBean> selCityBeans = new ArrayList<>();
    /**
     * -1 means no grid entry is ticked; confirm then falls back to the header text.
     */
    int oldPosition = -1;

    LocationClient locationClient;
    MyLocationListener myLocationListener;

    @Override
    public void initView() {
        super.initView();
        setActivityTitle("选择城市");
        setRightTitle("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with index 2 ticked, the grid's city at index 2 is saved; with nothing
                // ticked, the header text (the saved or located city) is saved instead.
                if (oldPosition != -1) {
                    Constant.setData("selCity",selCityAdapter.getData().get(oldPosition).getCityName());
                } else {
                    Constant.setData("selCity",selCitySelTv.getText().toString().trim());
                }


                Intent intent = new Intent();
                // The result reads back the value just saved, so the caller gets exactly what is
                // now stored under "selCity".
                intent.putExtra("selCity", Constant.getData("selCity"));
                setResult(RESULT_OK, intent);
                finish();
            }
        },R.color.c_333333);

        settingBean = getIntent().getParcelableExtra("settingBean");

        String selCity = Constant.getData("selCity");
        // An empty saved city shows the stored location in the header instead.
        if (selCity.isEmpty()) {
            selCitySelTv.setText(Constant.getData("location"));
        } else {
            selCitySelTv.setText(selCity);
        }



        selCityAdapter = new SelCityAdapter();
        selCityRecy.setLayoutManager(new GridLayoutManager(this,3));
        selCityRecy.setAdapter(selCityAdapter);

        // The same fallback decides which grid entry starts ticked.
        String location = selCity;
        if (location.isEmpty()) {
            location = Constant.getData("location");
        }

        // Entries are matched by exact string. If the city appears twice, both entries are ticked
        // and oldPosition ends at the last match.
        for (int i = 0;i<settingBean.getData().getConfig().getCity().size();i++) {
            if (location.equals(settingBean.getData().getConfig().getCity().get(i))) {
                oldPosition = i;
                selCityBeans.add(new SelCityBean(true,settingBean.getData().getConfig().getCity().get(i)));
            } else {
                selCityBeans.add(new SelCityBean(false,settingBean.getData().getConfig().getCity().get(i)));
            }
        }
        selCityAdapter.setNewData(selCityBeans);
        selCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The previous entry is unticked only if one exists, so the first tap with nothing
                // matched just ticks the new entry.
                if (oldPosition != -1) {
                    selCityAdapter.getData().get(oldPosition).setSel(false);
                }
                selCityAdapter.getData().get(position).setSel(true);
                selCityAdapter.notifyDataSetChanged();

                oldPosition = position;
            }
        });


    }

    public void click (View view) {
        switch (view.getId()) {
            case R.id.selCityReLocation:
                // Relocating always goes through the permission request first.
                checkpresiion();
                break;
        }
    }

    private void checkpresiion() {
        AndPermission.with(this)
                .runtime()
                .permission(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> {
                    // With the permissions granted, a fresh location client is started.
                    initLocationOption();
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // On denial, the dialog cannot be cancelled from outside. Retry runs the
                        // whole permission request again, and cancel only closes the dialog.
                        new AlertDialog(SelCityActivity.this).builder()
                                .setTitle("提示")
                                .setMsg("您拒绝了定位权限，是否重试")
                                .setCancelable(false)
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .setPositiveButton("重试", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        checkpresiion();
                                    }
                                })
                                .show();
                    }
                })
                .start();
    }

    /**
     * 初始化定位
     */
    private void initLocationOption() {
        // Any earlier client is stopped and dropped, so repeated relocate taps do not leave
        // several clients running.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
        if (myLocationListener != null) {
            myLocationListener = null;
        }
        //定义Client
        locationClient = new LocationClient(this);
        //定义客户端,并拿到定位结果
        myLocationListener = new MyLocationListener();
        locationClient.registerLocationListener(myLocationListener);

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置是否输出逆地理编码
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIgnoreKillProcess(true);
        option.setOpenGps(true);

        locationClient.setLocOption(option);
        locationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // The located city is stored under "location", which this screen uses as its fallback
            // and SelAddressActivity uses as its search city. It updates only the header, not the
            // ticked grid entry.
            String location = bdLocation.getCity();
            Constant.setData("location", location);
            selCitySelTv.setText(location);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client exists only if relocation was started, hence the null check.
        if (locationClient != null) {
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_selcity;
    }

    @Override
    protected SelCityPresenter createPresenter() {
        return new SelCityPresenter(this);
    }

}
