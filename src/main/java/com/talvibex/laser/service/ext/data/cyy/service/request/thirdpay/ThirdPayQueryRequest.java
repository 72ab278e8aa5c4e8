/*
 * Asks for a third-party payment's state by its trade number and inherits the common request
 * fields from the base.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.thirdpay;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class ThirdPayQueryRequest extends BaseApiRequest {

    private Long tradeNo;


}
