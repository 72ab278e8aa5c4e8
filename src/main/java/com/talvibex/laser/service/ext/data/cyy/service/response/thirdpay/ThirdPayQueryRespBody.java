package com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay;

import lombok.Data;

/**
 * <p>类名：ThirdPayQueryRespBody.java
 * <p>描述：查询第三方是否支付成功的响应
 */
@Data
public class ThirdPayQueryRespBody {

    /**
     * 交易编号
     */
    private Long tradeNo;

    /**
     * 第三方支付订单号
     */
    private String thirdPayOrderId;

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 支付时间
     */
    private String payTime;

    /**
     * 支付金额
     */
    private String payAmount;

    /**
     * 服务费金额
     */
    private String serviceFeeAmount;


}
