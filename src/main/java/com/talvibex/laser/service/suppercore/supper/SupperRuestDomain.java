package com.talvibex.laser.service.suppercore.supper;

/**
 * A clearing answer handed back to the payment engine: the order it answers, its state and the raw text.
 */
public class SupperRuestDomain {

    private String orderCode;
    private String tenantCode;
    private String orderState;
    private String extStr;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getExtStr() {
        return extStr;
    }

    public void setExtStr(String extStr) {
        this.extStr = extStr;
    }
}
