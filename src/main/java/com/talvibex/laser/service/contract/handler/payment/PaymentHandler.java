/*
 * Defines the contract each channel handler implements. pay starts a payment for an order, and
 * handleCallback, a no-op by default, receives a PayCallbackRequest.
 */
package com.talvibex.laser.service.contract.handler.payment;

import com.talvibex.laser.service.contract.requery.PayCallbackRequest;
import com.talvibex.laser.service.contract.requery.PayOrderRequery;
import com.talvibex.laser.service.contract.result.PaymentResult;

public interface PaymentHandler {
    PaymentResult pay(PayOrderRequery req, String flowNo, String traceId);
    default void handleCallback(PayCallbackRequest callback) {}
}
