package com.eldero.android.weexlib.pay;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

/**
 * 支付模块
 */
public class PayModule extends WXModule {

    /**
     * BeeCloud支付
     *
     * @param order_id  订单号
     * @param good_name 商品名
     * @param all_price 支付金额
     * @param time      订单时间
     * @param paytype   支付类型
     */
    @JSMethod
    public void payToBeecloud(String order_id, String good_name, String all_price, String time, String paytype) {
        // 暂未实现支付逻辑
    }
}
