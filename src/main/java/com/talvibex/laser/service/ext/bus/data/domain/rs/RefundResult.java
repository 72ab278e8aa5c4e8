package com.talvibex.laser.service.ext.bus.data.domain.rs;

/**
 * One refund entry of DataRefundDomain's result list; no caller reads or sets its fields, so it has
 * none (like RefundExpress and RefundLabel beside it).
 */
public class RefundResult {
}
