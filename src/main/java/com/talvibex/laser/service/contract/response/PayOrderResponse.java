/*
 * Lombok-generated accessors carry a payment order's flow number and context.
 */
package com.talvibex.laser.service.contract.response;

import lombok.Data;

/**
 * 支付下单结果。
 */
@Data
public class PayOrderResponse {
    private String flowNo;
    private String payContext;
}
