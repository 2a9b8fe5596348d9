/*
 * Declares the server endpoints as a Retrofit interface whose implementation Retrofit.create
 * generates at runtime in ApiRetrofit and ApiRetrofit2. Every method returns an RxJava Observable,
 * so a call only describes the request until something subscribes. Form posts send their map as a
 * URL-encoded form body, GET methods append the map as query parameters, and upload sends a single
 * multipart part. Paths begin with a slash, so Retrofit resolves them from the host root and drops
 * any path segment in the base URL.
 */
package com.ys.yxnewenergy.api;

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
import com.ys.yxnewenergy.bean.UpLoadBean;
import com.ys.yxnewenergy.bean.UserInfoBean;
import com.ys.yxnewenergy.bean.WeChatDataBean;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Each method takes a single map, so the wrappers choose the field names, and every key they add
 * is sent as given after URL encoding. The declared response type selects the converter: getdis
 * asks for a raw String, while getchargingpile and getfixpoints share ChargingPileBean.
 * resetNickName posts to /user/profile and also carries the avatar update from ApiRetrofit.
 */
public interface MyApi {
    @FormUrlEncoded
    @POST("/user/send")
    Observable<NormalBean> getvcode(@FieldMap Map<String, String> fields);

    //验证验证码
    @FormUrlEncoded
    @POST("/user/checkMobile")
    Observable<NormalBean> verifyvcode(@FieldMap Map<String, String> fields);

    //注册
    @FormUrlEncoded
    @POST("/user/register")
    Observable<RegBean> regisier(@FieldMap Map<String, String> fields);

    //个人中心
    @GET("/user/index")
    Observable<UserInfoBean> userinfo(@QueryMap Map<String, String> fields);

    //实名认证-身份认证
    @FormUrlEncoded
    @POST("/user/verified")
    Observable<NormalBean> rzIds(@FieldMap Map<String, String> fields);

    //实名认证-驾驶证认证
    @FormUrlEncoded
    @POST("/user/driverLicense")
    Observable<NormalBean> jszRZ(@FieldMap Map<String, String> fields);

    //实名认证-行驶证认证
    @FormUrlEncoded
    @POST("/user/vehicleLicense")
    Observable<NormalBean> xszrz(@FieldMap Map<String, String> fields);

    //筛选条件
    @FormUrlEncoded
    @POST("/goods/category")
    Observable<FilterBean> getfilterdata(@FieldMap Map<String, String> fields);

    //登录-验证码登录-mobile_login
    @FormUrlEncoded
    @POST("/user/mobilelogin")
    Observable<LoginBean> loginByMobile(@FieldMap Map<String, String> fields);

    //汽车列表
    @FormUrlEncoded
    @POST("/goods/index")
    Observable<CarLstBean> getcarlst(@FieldMap Map<String, String> fields);

    //登录-账号登录-login
    @FormUrlEncoded
    @POST("/user/login")
    Observable<LoginBean> loginByAccount(@FieldMap Map<String, String> fields);

    //重置密码
    @FormUrlEncoded
    @POST("/user/resetpwd")
    Observable<NormalBean> resetPwd(@FieldMap Map<String, String> fields);

    //设置新的手机号
    @FormUrlEncoded
    @POST("/user/changeMobile")
    Observable<NormalBean> bindNewMobile(@FieldMap Map<String, String> fields);

    //修改昵称
    @FormUrlEncoded
    @POST("/user/profile")
    Observable<NormalBean> resetNickName(@FieldMap Map<String, String> fields);

    //获取汽车详情
    @GET("/goods/detail")
    Observable<CarDetailBean> getcarDetail(@QueryMap Map<String, String> fields);

    //优惠券列表
    @FormUrlEncoded
    @POST("/coupons/index")
    Observable<DiscountBean> getdiscount(@FieldMap Map<String, String> fields);

    //领取优惠券
    @GET("/coupons/get")
    Observable<String> getdis(@QueryMap Map<String, String> fields);

    //充电桩列表
    @FormUrlEncoded
    @POST("/service/charging_pile")
    Observable<ChargingPileBean> getchargingpile(@FieldMap Map<String, String> fields);

    //维修点列表
    @FormUrlEncoded
    @POST("/service/repair_shop")
    Observable<ChargingPileBean> getfixpoints(@FieldMap Map<String, String> fields);

    //上传接口
    @Multipart
    @POST("/ajax/upload")
    Observable<UpLoadBean> upload(@Part MultipartBody.Part file);

    //救援订单提交
    @FormUrlEncoded
    @POST("/service/help")
    Observable<NormalBean> subrescue(@FieldMap Map<String, String> fields);

    //获取救援服务配置
    @GET("/service/param")
    Observable<RescueBean> getresuceData(@QueryMap Map<String, String> fields);

    //取消缴押金订单
    @FormUrlEncoded
    @POST("/service/cancel")
    Observable<NormalBean> cancelJY(@FieldMap Map<String, String> fields);

    //首页banner图
    @GET("/index")
    Observable<HomeBannerBean> getHomeBanner(@QueryMap Map<String, String> fields);

    //查询我的汽车列表
    @FormUrlEncoded
    @POST("/vehicle/index")
    Observable<MyCarBean> getMyCar(@FieldMap Map<String, String> fields);

    //获取系统配置
    @GET("/index/config")
    Observable<SettingBean> getsetting(@QueryMap Map<String, String> fields);

    //获取微信数据
    @FormUrlEncoded
    @POST("/pay/prepay")
    Observable<WeChatDataBean> getWeChatData(@FieldMap Map<String, String> fields);

    //预约下单
    @FormUrlEncoded
    @POST("/order/createOrder")
    Observable<OrderBean> suborder(@FieldMap Map<String, String> fields);
}
