/*
 * Holds the data of a refund request, pairing the payment serial number with a refund serial
 * number, on top of BaseApiRequest.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

/**
 * Amounts are strings, not parsed here.
 */
@Data
public class ThirdRefundRequest extends BaseApiRequest {

    /**
     * 支付订单的流水号
     */
    private Long tradeNo;

    /**
     * 退款订单的流水号
     */
    private Long refundTradeNo;

    /**
     * 退款金额
     */
    private String refundAmount;

    /**
     * 手续费
     */
    private String serviceFeeAmount;
}
