/*
 * Carries the fields of a third-party payment callback on top of the shared request base, with the
 * paid amount given as a yuan string rather than a number.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class ThirdPayCallbackRequest extends BaseApiRequest {

    private Long tradeNo;
    private String thirdPayOrderId;
    /**
     * 交易价格,单位是元
     */
    private String payAmount;
    private Integer payStatus;
    private String payTime;



}
