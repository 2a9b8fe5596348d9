/*
 * Callbacks for confirming an order, each with its own bean: the submitted order, the discount
 * data and the WeChat data.
 */
package com.ys.yxnewenergy.activity.view;

import com.ys.yxnewenergy.bean.DiscountBean;
import com.ys.yxnewenergy.bean.OrderBean;
import com.ys.yxnewenergy.bean.WeChatDataBean;

public interface ConfimOrderView {
    void subOrderSucc(OrderBean orderBean);

    void getDiscountSucc(DiscountBean discountBean);

    void getWeChatSucc(WeChatDataBean wechatDataBean);
}
