package com.ys.yxnewenergy.api;

import com.ys.yxnewenergy.api.base.BaseApiRetrofit;
import com.ys.yxnewenergy.bean.CarDetailBean;
import com.ys.yxnewenergy.bean.CarLstBean;
import com.ys.yxnewenergy.bean.ChargingPileBean;
import com.ys.yxnewenergy.bean.DiscountBean;
import com.ys.yxnewenergy.bean.FilterBean;
import com.ys.yxnewenergy.bean.HomeBannerBean;
import com.ys.yxnewenergy.bean.LoginBean;
import com.ys.yxnewenergy.bean.MyCarBean;
import com.ys.yxnewenergy.bean.NormalBean;
import com.ys.yxnewenergy.bean.OrderBean;
import com.ys.yxnewenergy.bean.RegBean;
import com.ys.yxnewenergy.bean.RescueBean;
import com.ys.yxnewenergy.bean.SettingBean;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.bean.WeChatDataBean;
import com.ys.yxnewenergy.factory.CustomGsonConverterFactory;
import com.ys.yxnewenergy.factory.StringConverterFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

public class ApiRetrofit extends BaseApiRetrofit {
    public static volatile ApiRetrofit mInstance;

    public MyApi mApi;

    private ApiRetrofit() {
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(System.getProperty("api.url", "https://api.company.example")).
                client(getClient()).
                addConverterFactory(CustomGsonConverterFactory.create()).
                addConverterFactory(StringConverterFactory.create()).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        mApi = retrofit.create(MyApi.class);
    }

    public static ApiRetrofit getInstance() {
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                if (mInstance == null) {
                    mInstance = new ApiRetrofit();
                }
            }
        }

        return mInstance;
    }

    /**
     * 获取验证码
     */
    public Observable<NormalBean> getvcode(String mobile, String type) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("type", type);
        Observable<NormalBean> user = mApi.getvcode(_m);
        return user;
    }

    //验证验证码
    public Observable<NormalBean> verifyvcode(String code) {
        Map<String, String> _m = new HashMap<>();
        _m.put("code", code);
        Observable<NormalBean> user = mApi.verifyvcode(_m);
        return user;
    }

    //个人中心
    public Observable<UserInfoBean> userinfo() {
        Map<String, String> _m = new HashMap<>();
        Observable<UserInfoBean> user = mApi.userinfo(_m);
        return user;
    }

    //注册
    public Observable<RegBean> regisier(String mobile, String pwd, String code) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("password", pwd);
        _m.put("code", code);
        Observable<RegBean> user = mApi.regisier(_m);
        return user;
    }

    //实名认证-身份认证
    public Observable<NormalBean> rzIds(String name, String id, String zm, String fm) {
        Map<String, String> _m = new HashMap<>();
        _m.put("name", name);
        _m.put("idnum", id);
        _m.put("positive_img", zm);
        _m.put("back_img", fm);
        Observable<NormalBean> user = mApi.rzIds(_m);
        return user;
    }

    //实名认证-驾驶证认证
    public Observable<NormalBean> jszRZ(String name, String img) {
        Map<String, String> _m = new HashMap<>();
        _m.put("name", name);
        _m.put("positive_img", img);
        Observable<NormalBean> user = mApi.jszRZ(_m);
        return user;
    }

    //实名认证-行驶证认证
    public Observable<NormalBean> xszrz(String img) {
        Map<String, String> _m = new HashMap<>();
        _m.put("positive_img", img);
        Observable<NormalBean> user = mApi.xszrz(_m);
        return user;
    }

    //筛选条件
    public Observable<FilterBean> getfilterdata() {
        Map<String, String> _m = new HashMap<>();
        Observable<FilterBean> user = mApi.getfilterdata(_m);
        return user;
    }

    //登录-验证码登录-mobile_login
    public Observable<LoginBean> loginByMobile(String mobile, String code) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("code", code);
        Observable<LoginBean> user = mApi.loginByMobile(_m);
        return user;
    }

    //汽车列表
    public Observable<CarLstBean> getcarlst(String keywords, String category_id, String brand_id, String type, int page, int limit) {
        Map<String, String> _m = new HashMap<>();
        _m.put("keywords", keywords);
        _m.put("category_id", category_id);
        _m.put("brand_id", brand_id);
        _m.put("city", type);
        _m.put("page", page + "");
        _m.put("limit", limit + "");
        Observable<CarLstBean> user = mApi.getcarlst(_m);
        return user;
    }

    //登录-账号登录-login
    public Observable<LoginBean> loginByAccount(String mobile, String password) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("password", password);
        Observable<LoginBean> user = mApi.loginByAccount(_m);
        return user;
    }

    //重置密码
    public Observable<NormalBean> resetPwd(String mobile, String password, String code) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("password", password);
        _m.put("code", code);
        Observable<NormalBean> user = mApi.resetPwd(_m);
        return user;
    }

    //设置新的手机号
    public Observable<NormalBean> bindNewMobile(String mobile, String code) {
        Map<String, String> _m = new HashMap<>();
        _m.put("mobile", mobile);
        _m.put("code", code);
        Observable<NormalBean> user = mApi.bindNewMobile(_m);
        return user;
    }

    //修改昵称
    public Observable<NormalBean> resetNickName(String name) {
        Map<String, String> _m = new HashMap<>();
        _m.put("username", name);
        Observable<NormalBean> user = mApi.resetNickName(_m);
        return user;
    }

    //修改头像
    public Observable<NormalBean> resetHeadIcon(String url) {
        Map<String, String> _m = new HashMap<>();
        _m.put("avatar", url);
        Observable<NormalBean> user = mApi.resetNickName(_m);
        return user;
    }

    //获取汽车详情
    public Observable<CarDetailBean> getcarDetail(String id) {
        Map<String, String> _m = new HashMap<>();
        _m.put("id", id);
        Observable<CarDetailBean> user = mApi.getcarDetail(_m);
        return user;
    }

    //优惠券列表
    public Observable<DiscountBean> getdiscount() {
        Map<String, String> _m = new HashMap<>();
        Observable<DiscountBean> user = mApi.getdiscount(_m);
        return user;
    }

    //领取优惠券
    public Observable<String> getdis() {
        Map<String, String> _m = new HashMap<>();
        _m.put("id", "1");
        Observable<String> user = mApi.getdis(_m);
        return user;
    }

    //充电桩列表
    public Observable<ChargingPileBean> getchargingpile(String city) {
        Map<String, String> _m = new HashMap<>();
        _m.put("city", city);
        Observable<ChargingPileBean> user = mApi.getchargingpile(_m);
        return user;
    }

    //维修点列表
    public Observable<ChargingPileBean> getfixpoints(String city) {
        Map<String, String> _m = new HashMap<>();
        _m.put("city", city);
        Observable<ChargingPileBean> user = mApi.getfixpoints(_m);
        return user;
    }

    //救援订单提交
    public Observable<NormalBean> subrescue(String mobile, String address, String content, double lat, double lon) {
        Map<String, String> _m = new HashMap<>();
        _m.put("id", mobile);
        _m.put("type", address);
        _m.put("address", content);
        _m.put("lat", lat + "");
        _m.put("lon", lon + "");
        Observable<NormalBean> user = mApi.subrescue(_m);
        return user;
    }

    //获取救援服务配置
    public Observable<RescueBean> getresuceData() {
        Map<String, String> _m = new HashMap<>();
        Observable<RescueBean> user = mApi.getresuceData(_m);
        return user;
    }

    //取消缴押金订单
    public Observable<NormalBean> cancelJY() {
        Map<String, String> _m = new HashMap<>();
        Observable<NormalBean> user = mApi.cancelJY(_m);
        return user;
    }

    //首页banner图
    public Observable<HomeBannerBean> getHomeBanner() {
        Map<String, String> _m = new HashMap<>();
        Observable<HomeBannerBean> user = mApi.getHomeBanner(_m);
        return user;
    }

    //查询我的汽车列表
    public Observable<MyCarBean> getMyCar() {
        Map<String, String> _m = new HashMap<>();
        Observable<MyCarBean> user = mApi.getMyCar(_m);
        return user;
    }

    //系统配置
    public Observable<SettingBean> getsetting() {
        Map<String, String> _m = new HashMap<>();
        Observable<SettingBean> user = mApi.getsetting(_m);
        return user;
    }

    //下订单
    public Observable<OrderBean> suborder(String goods_id, String sku_price_id, String store_id, String buy_type, String coupons_id) {
        Map<String, String> _m = new HashMap<>();
        _m.put("goods_id", goods_id);
        _m.put("sku_price_id", sku_price_id);
        _m.put("store_id", store_id);
        _m.put("buy_type", buy_type);
        _m.put("remark", "");
        _m.put("coupons_id", coupons_id);
        Observable<OrderBean> user = mApi.suborder(_m);
        return user;
    }

    //获取微信数据
    public Observable<WeChatDataBean> getWeChatData(String sn) {
        Map<String, String> _m = new HashMap<>();
        _m.put("payment", "wechat");
        _m.put("order_sn", sn);
        _m.put("platform", "App");
        Observable<WeChatDataBean> user = mApi.getWeChatData(_m);
        return user;
    }
}
