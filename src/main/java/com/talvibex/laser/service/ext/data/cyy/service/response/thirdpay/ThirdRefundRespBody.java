/*
 * Response data that carries only the third-party refund order id.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, an empty constructor and a one-argument constructor.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ThirdRefundRespBody {

    /**
     * 第三方退款订单号
     */
    private String thirdRefundOrderId;

}
