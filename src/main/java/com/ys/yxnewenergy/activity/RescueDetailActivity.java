/*
 * Shows one rescue request from a RescueBean passed in the launching intent under "bean", and
 * offers cancel, call the store, call the service line and reload. initView reads the bean and
 * showData copies its current request and matching vehicle into the bound views. Reload and cancel
 * go through the presenter, which answers via getRescueDataSucc and cancelJYSucc. A reload either
 * closes the screen when no current request is left, or swaps in the new bean and redraws.
 */
package com.ys.yxnewenergy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ys.yxnewenergy.R;
import com.ys.yxnewenergy.activity.paresenter.RescueDetailPresenter;
import com.ys.yxnewenergy.activity.view.RescueDetailView;
import com.ys.yxnewenergy.base.BaseActivity;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.utils.Constant;
import com.ys.yxnewenergy.utils.ImageUtils;
import com.ys.yxnewenergy.utils.UIUtils;
import com.ys.yxnewenergy.weight.RoundImageView;

public class RescueDetailActivity extends BaseActivity<RescueDetailView,RescueDetailPresenter> implements RescueDetailView{
    ImageView rescueBack;
    TextView rescueTitle;
    ImageView rescueStartImg;
    View rescueStartView;
    TextView rescueDate;
    TextView rescueAddress;
    TextView rescueType;
    TextView rescuePersonName;
    TextView rescuePersonContact;
    TextView rescueCancel;
    ImageView rescueingImg;
    View rescueingView;
    TextView rescueingDate;
    TextView rescueingCompany;
    TextView rescueingContact;
    TextView rescueCall;
    ImageView rescueedImg;
    TextView rescueedTv;
    TextView rescueCallKF;
    TextView rescueReflush;
    RoundImageView rescueImg;
    TextView rescueImgrescuePlate;
    /**
     * The last shown data. The call button reads the store phone from here, so it follows the most
     * recent reload.
     */
    RescueBean rescueBean;

    @Override
    public void initView() {
        super.initView();
        hideBaseToolBar();
        // The bean must be in place before showData, which reads it straight away.
        rescueBean=getIntent().getParcelableExtra("bean");
        showData();
    }

    private void showData() {
        // Finds the vehicle whose id equals the current request's vehicle_id and shows its name,
        // number and image. The first match wins because of the break. If nothing matches, the
        // plate label and image keep their previous content.
        for (int i=0;i<rescueBean.getData().getVehicle().size();i++){
            if (rescueBean.getData().getNow().getVehicle_id()==rescueBean.getData().getVehicle().get(i).getId()){
                rescueImgrescuePlate.setText(rescueBean.getData().getVehicle().get(i).getVehicle_name() + "|" + rescueBean.getData().getVehicle().get(i).getVehicle_number());
                ImageUtils.setImage(this,rescueBean.getData().getVehicle().get(i).getImages(),rescueImg);
                break;
            }
        }
        rescueDate.setText(rescueBean.getData().getNow().getCreate_time());
        rescueAddress.setText(String.format("救援地址：%s", rescueBean.getData().getNow().getAddress()));
        // Maps the type code to a label: 1 is emergency charging, 2 is repair rescue, 3 is spare
        // car service. Any other code leaves the label empty, so the line shows only its prefix.
        String typeString="";
        if (rescueBean.getData().getNow().getType()==1){
            typeString="应急补电";
        }else if (rescueBean.getData().getNow().getType()==2){
            typeString="维修救援";
        }else if (rescueBean.getData().getNow().getType()==3){
            typeString="备车服务";
        }
        rescueType.setText(String.format("救援项目：%s", typeString));
        rescuePersonName.setText(String.format("呼救姓名：%s", rescueBean.getData().getNow().getUser_realname()));
        rescuePersonContact.setText(String.format("联系电话：%s", rescueBean.getData().getNow().getUser_mobile()));
        // Status "2" highlights the in-progress stage in orange and fills its audit time, store
        // name and store phone, then shows the call button. For any other status this section is
        // left untouched.
        if (rescueBean.getData().getNow().getStatus().equals("2")){
            rescueingImg.setImageResource(R.mipmap.icon_orangepoint);
            rescueingDate.setTextColor(getResources().getColor(R.color.c_FA704E));
            rescueingCompany.setTextColor(getResources().getColor(R.color.c_FA704E));
            rescueingContact.setTextColor(getResources().getColor(R.color.c_FA704E));
            rescueingDate.setText(rescueBean.getData().getNow().getAudit_time());
            rescueingCompany.setText(String.format("救援单位：%s",rescueBean.getData().getNow().getStore().getTitle()));
            rescueingContact.setText(String.format("联系电话：%s",rescueBean.getData().getNow().getStore().getTel()));
            rescueCall.setVisibility(View.VISIBLE);
        }
    }

    public void click(View view) {
        switch (view.getId()) {
            case R.id.rescueBack:
                // Back does not simply finish. It jumps to CarOwnerServiceActivity with clear-top.
                jumpToActivityAndClearTop(CarOwnerServiceActivity.class);

                break;
            case R.id.rescueCancel:
                // The result arrives in cancelJYSucc.
                mPresenter.cancelJY();

                break;
            case R.id.rescueCall:
                UIUtils.call(this,rescueBean.getData().getNow().getStore().getTel());
                break;
            case R.id.rescueCallKF:
                UIUtils.call(this, Constant.getData("KFMobile"));
                break;
            case R.id.rescueReflush:
                // The result arrives in getRescueDataSucc.
                mPresenter.getRescueData();
                break;
        }
    }

    @Override
    protected RescueDetailPresenter createPresenter() {
        return new RescueDetailPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activiy_rescuedetail;
    }

    @Override
    public void getRescueDataSucc(RescueBean rescueBean) {
        // A null current request means the rescue is over. The user is told so and the screen
        // closes instead of redrawing.
        if (rescueBean.getData().getNow()==null){
            UIUtils.showToast("救援已结束");
            finish();
        }else {
            this.rescueBean=rescueBean;
            showData();
        }
    }

    @Override
    public void cancelJYSucc(String message) {
        UIUtils.showToast(message);
        // When no MapActivity instance exists, one is opened with position Constant.SEARCHJY in
        // the inherited bundle before this screen finishes. Otherwise the existing one is relied
        // on.
        if (MapActivity.instance==null){
            bundle.putInt("position",Constant.SEARCHJY);
            jumpToActivityForBundle(MapActivity.class,bundle);
        }
        finish();
    }
}
