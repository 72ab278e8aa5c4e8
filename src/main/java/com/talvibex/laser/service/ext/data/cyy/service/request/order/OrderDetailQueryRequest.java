/*
 * Request for one order's details, identified by a business order id and the payment serial
 * number; Lombok @Data generates its accessors and equality.
 */
package com.talvibex.laser.service.ext.data.cyy.service.request.order;

import com.talvibex.laser.service.ext.data.cyy.service.request.BaseApiRequest;
import lombok.Data;

@Data
public class OrderDetailQueryRequest extends BaseApiRequest {
    /**
     * 业务订单id
     */
    private Long sqtBizOrderId;
    /**
     * 支付时流水号
     */
    private String paySerialNum;
}
