/*
 * Lombok generates accessors, a builder and no-arg and all-args constructors for this payment
 * outcome bean.
 */
package com.talvibex.laser.service.contract.result;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 支付结果模型。
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PaymentResult {
    /**
     * A primitive, so it defaults to false when the builder or no-arg constructor leaves it unset.
     */
    private boolean success;
    private String status;
    private String paymentOrderNo;
    private String channelTradeId;
    private String channel;
    private String tradeType;
    private String outTradeNo;
    private String amount;
    private String errorCode;
    private String errorMessage;
    private String rawResponse;
    private String qrCodeContent;
    private String prepayId;
}
