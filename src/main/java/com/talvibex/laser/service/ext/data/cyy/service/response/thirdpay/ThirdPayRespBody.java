/*
 * Response data pairing a third-party payment order id with the third-party payment address.
 */
package com.talvibex.laser.service.ext.data.cyy.service.response.thirdpay;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, an empty constructor, and one taking order id then address.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ThirdPayRespBody {

    /**
     * 第三方支付订单号
     */
    private String thirdPayOrderId;

    /**
     * 第三方支付地址
     */
    private String thirdPayUrl;

}
