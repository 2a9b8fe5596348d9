/*
 * Provides one process-wide Retrofit client for the app's JSON endpoints, with thin wrappers over
 * the MyApi interface. Callers get it through getInstance, which builds the Retrofit instance once
 * and keeps the generated MyApi proxy in mApi. Each wrapper puts its arguments into a fresh
 * HashMap keyed by the server's field names, turning numbers into text, and passes the map to the
 * matching MyApi method. The returned Observable comes from the RxJava call adapter, so the HTTP
 * request is sent only when a caller subscribes, and the registered converter factories parse the
 * response.
 */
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
    /**
     * Written once under the class lock. Being volatile, it lets a thread that skips the lock see
     * the fully built instance rather than a partly initialised one.
     */
    public static volatile ApiRetrofit mInstance;

    /**
     * Retrofit-generated implementation of MyApi that every wrapper below delegates to.
     */
    public MyApi mApi;

    private ApiRetrofit() {
        // The base URL comes from the api.url system property when it is set, otherwise from the
        // built-in default. The HTTP client comes from BaseApiRetrofit. Retrofit asks converter
        // factories in the order they were added, so the custom Gson factory is offered each body
        // type before the String factory.
        Retrofit retrofit = new Retrofit.Builder().
                baseUrl(System.getProperty("api.url", "https://api.company.example")).
                client(getClient()).
                addConverterFactory(CustomGsonConverterFactory.create()).
                addConverterFactory(StringConverterFactory.create()).
                addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        mApi = retrofit.create(MyApi.class);
    }

    public static ApiRetrofit getInstance() {
        // Fast path without the lock: once the instance exists, calls return without
        // synchronising.
        if (mInstance == null) {
            synchronized (ApiRetrofit.class) {
                // Checked again under the lock because two threads can both pass the first check;
                // without this, each would build its own Retrofit.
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
        // Both values are forwarded as given, with no validation; the same holds for every wrapper
        // below.
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("type", type);
        return mApi.getvcode(fields);
    }

    //验证验证码
    public Observable<NormalBean> verifyvcode(String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("code", code);
        return mApi.verifyvcode(fields);
    }

    //个人中心
    public Observable<UserInfoBean> userinfo() {
        // An empty map yields a request with no query parameters.
        Map<String, String> fields = new HashMap<>();
        return mApi.userinfo(fields);
    }

    //注册
    public Observable<RegBean> regisier(String mobile, String pwd, String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        // The pwd argument is sent under the key password.
        fields.put("password", pwd);
        fields.put("code", code);
        return mApi.regisier(fields);
    }

    //实名认证-身份认证
    public Observable<NormalBean> rzIds(String name, String id, String zm, String fm) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name);
        // The id argument is sent as idnum, zm as positive_img and fm as back_img.
        fields.put("idnum", id);
        fields.put("positive_img", zm);
        fields.put("back_img", fm);
        return mApi.rzIds(fields);
    }

    //实名认证-驾驶证认证
    public Observable<NormalBean> jszRZ(String name, String img) {
        Map<String, String> fields = new HashMap<>();
        fields.put("name", name);
        fields.put("positive_img", img);
        return mApi.jszRZ(fields);
    }

    //实名认证-行驶证认证
    public Observable<NormalBean> xszrz(String img) {
        Map<String, String> fields = new HashMap<>();
        fields.put("positive_img", img);
        return mApi.xszrz(fields);
    }

    //筛选条件
    public Observable<FilterBean> getfilterdata() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getfilterdata(fields);
    }

    //登录-验证码登录-mobile_login
    public Observable<LoginBean> loginByMobile(String mobile, String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("code", code);
        return mApi.loginByMobile(fields);
    }

    //汽车列表
    public Observable<CarLstBean> getcarlst(String keywords, String category_id, String brand_id, String city, int page, int limit) {
        // Retrofit rejects null values in a field map, so a null keyword, category, brand or city
        // makes the request fail with an IllegalArgumentException instead of leaving that field
        // out.
        Map<String, String> fields = new HashMap<>();
        fields.put("keywords", keywords);
        fields.put("category_id", category_id);
        fields.put("brand_id", brand_id);
        fields.put("city", city);
        // Numbers are sent as decimal text, so page 2 and limit 10 become "2" and "10".
        fields.put("page", page + "");
        fields.put("limit", limit + "");
        return mApi.getcarlst(fields);
    }

    //登录-账号登录-login
    public Observable<LoginBean> loginByAccount(String mobile, String password) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("password", password);
        return mApi.loginByAccount(fields);
    }

    //重置密码
    public Observable<NormalBean> resetPwd(String mobile, String password, String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("password", password);
        fields.put("code", code);
        return mApi.resetPwd(fields);
    }

    //设置新的手机号
    public Observable<NormalBean> bindNewMobile(String mobile, String code) {
        Map<String, String> fields = new HashMap<>();
        fields.put("mobile", mobile);
        fields.put("code", code);
        return mApi.bindNewMobile(fields);
    }

    //修改昵称
    public Observable<NormalBean> resetNickName(String name) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", name);
        return mApi.resetNickName(fields);
    }

    //修改头像
    public Observable<NormalBean> resetHeadIcon(String url) {
        Map<String, String> fields = new HashMap<>();
        // The avatar URL goes through the same /user/profile call as the nickname, told apart only
        // by the avatar key.
        fields.put("avatar", url);
        return mApi.resetNickName(fields);
    }

    //获取汽车详情
    public Observable<CarDetailBean> getcarDetail(String id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", id);
        return mApi.getcarDetail(fields);
    }

    //优惠券列表
    public Observable<DiscountBean> getdiscount() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getdiscount(fields);
    }

    //领取优惠券
    public Observable<String> getdis() {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", "1");
        return mApi.getdis(fields);
    }

    //充电桩列表
    public Observable<ChargingPileBean> getchargingpile(String city) {
        Map<String, String> fields = new HashMap<>();
        fields.put("city", city);
        return mApi.getchargingpile(fields);
    }

    //维修点列表
    public Observable<ChargingPileBean> getfixpoints(String city) {
        // Repair shops are requested by city, like charging piles, and parsed into the same
        // ChargingPileBean type.
        Map<String, String> fields = new HashMap<>();
        fields.put("city", city);
        return mApi.getfixpoints(fields);
    }

    //救援订单提交
    public Observable<NormalBean> subrescue(String carId, String type, String address, double lat, double lon) {
        Map<String, String> fields = new HashMap<>();
        fields.put("id", carId);
        fields.put("type", type);
        fields.put("address", address);
        // Coordinates are converted with Double.toString, so 31.23 becomes "31.23", while a value
        // below 0.001 such as 0.0005 becomes "5.0E-4" in scientific notation.
        fields.put("lat", lat + "");
        fields.put("lon", lon + "");
        return mApi.subrescue(fields);
    }

    //获取救援服务配置
    public Observable<RescueBean> getresuceData() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getresuceData(fields);
    }

    //取消缴押金订单
    public Observable<NormalBean> cancelJY() {
        Map<String, String> fields = new HashMap<>();
        return mApi.cancelJY(fields);
    }

    //首页banner图
    public Observable<HomeBannerBean> getHomeBanner() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getHomeBanner(fields);
    }

    //查询我的汽车列表
    public Observable<MyCarBean> getMyCar() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getMyCar(fields);
    }

    //系统配置
    public Observable<SettingBean> getsetting() {
        Map<String, String> fields = new HashMap<>();
        return mApi.getsetting(fields);
    }

    //下订单
    public Observable<OrderBean> suborder(String goods_id, String sku_price_id, String store_id, String buy_type, String coupons_id) {
        Map<String, String> fields = new HashMap<>();
        fields.put("goods_id", goods_id);
        fields.put("sku_price_id", sku_price_id);
        fields.put("store_id", store_id);
        fields.put("buy_type", buy_type);
        // The remark field is always sent with an empty value; no parameter feeds it.
        fields.put("remark", "");
        fields.put("coupons_id", coupons_id);
        return mApi.suborder(fields);
    }

    //获取微信数据
    public Observable<WeChatDataBean> getWeChatData(String sn) {
        Map<String, String> fields = new HashMap<>();
        // Only the order number varies; payment method and platform are fixed for every prepay
        // request.
        fields.put("payment", "wechat");
        fields.put("order_sn", sn);
        fields.put("platform", "App");
        return mApi.getWeChatData(fields);
    }
}
