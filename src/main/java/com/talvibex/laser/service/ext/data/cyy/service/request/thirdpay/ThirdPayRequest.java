/*
 * Holds the data of a payment request as plain fields on top of BaseApiRequest: a payment serial
 * number, a business order id, amounts, goods name, notify and return addresses, a business type
 * and a free-form extension map.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

import java.util.Map;

@Data
public class ThirdPayRequest extends BaseApiRequest {

    /**
     * 支付订单的流水号
     */
    private Long tradeNo;

    /**
     * 业务订单号
     */
    private Long sqtBizOrderId;

    /**
     * 交易金额
     */
    private String tradeAmount;

    /**
     * 手续费
     */
    private String serviceFeeAmount;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 异步通知地址
     */
    private String notifyUrl;

    /**
     * 页面跳转地址
     */
    private String returnUrl;

    /**
     * 业务类型
     */
    private Integer businessType;

    /**
     * 扩展信息
     */
    private Map<String, Object> extInfoMap;
}
