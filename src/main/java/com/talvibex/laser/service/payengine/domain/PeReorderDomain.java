/*
 * Result bean whose error and process answers are derived, not just stored: each combines its
 * boolean flag with a check on orderState. The remaining fields are plain codes copied in and out
 * by their setters and getters.
 */
package com.talvibex.laser.service.payengine.domain;

/**
 * A step's answer to the payment engine: orderState is the clearing's data state as text, "3"
 * failed and "1" still running (the engine's savePaymentNext reads them as error and process).
 */
public class PeReorderDomain {
    /**
     * Raw flag only; isError and getError OR it with the orderState check, so this field alone can
     * understate the result.
     */
    private boolean error;
    private boolean process;
    private String cflowPprocessCode;
    private String tenantCode;
    private String paymentSeqno;
    private String paymentOrderSeqno;
    private String paymentReorderMemo;
    private String orderState;
    private String orderCode;
    private String reorderCode;

    /**
     * True when the flag is set or orderState equals exactly "3". With error false and orderState
     * "3" it returns true, while " 3", "03" or null give false unless the flag is set.
     */
    public boolean isError() {
        return error || "3".equals(orderState);
    }

    /**
     * Returns the same derived value as isError, so both is- and get-style readers see it.
     */
    public boolean getError() {
        return error || "3".equals(orderState);
    }

    /**
     * Clearing the flag does not clear the result while orderState stays "3".
     */
    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * True when the flag is set or orderState is exactly "1". The two derived answers are
     * independent, so setting both flags makes isError and isProcess true together.
     */
    public boolean isProcess() {
        return process || "1".equals(orderState);
    }

    public boolean getProcess() {
        return process || "1".equals(orderState);
    }

    public void setProcess(boolean process) {
        this.process = process;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getPaymentReorderMemo() {
        return paymentReorderMemo;
    }

    public void setPaymentReorderMemo(String paymentReorderMemo) {
        this.paymentReorderMemo = paymentReorderMemo;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReorderCode() {
        return reorderCode;
    }

    public void setReorderCode(String reorderCode) {
        this.reorderCode = reorderCode;
    }
}
