/*
 * Holds thirteen values with a plain getter and setter each and no behaviour of its own. Like
 * PePaymentOrder, it carries paymentSeqno and paymentOrderSeqno as plain Strings, but it has no
 * reference to that class, so linking a record to its order is up to callers. Nothing is validated
 * or defaulted, so each field is null until set.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PePaymentReorder {
    private Integer dataState;
    private Date gmtCreate;
    /**
     * A boxed Integer with no range or allowed-value check, so any integer or null is accepted.
     */
    private Integer paymentReorderState;
    private Date gmtModified;
    private String paymentReorderCode;
    /**
     * The memo text has no length limit in this class.
     */
    private String paymentReorderMemo;
    private String paymentSeqno;
    private String tenantCode;
    /**
     * paymentReorderUrl is a plain String that is neither parsed nor checked for a URL format, so
     * malformed text is stored as is.
     */
    private String paymentReorderUrl;
    /**
     * ptradeSeqno and partnerCode are independent Strings with no link to the other fields.
     */
    private String ptradeSeqno;
    private String partnerCode;
    private String paymentOrderSeqno;
    /**
     * The id is boxed and null until set; unboxing it while null throws NullPointerException.
     */
    private Integer paymentReorderId;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Integer getPaymentReorderState() {
        return paymentReorderState;
    }

    public void setPaymentReorderState(Integer paymentReorderState) {
        this.paymentReorderState = paymentReorderState;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getPaymentReorderCode() {
        return paymentReorderCode;
    }

    public void setPaymentReorderCode(String paymentReorderCode) {
        this.paymentReorderCode = paymentReorderCode;
    }

    public String getPaymentReorderMemo() {
        return paymentReorderMemo;
    }

    public void setPaymentReorderMemo(String paymentReorderMemo) {
        this.paymentReorderMemo = paymentReorderMemo;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPaymentReorderUrl() {
        return paymentReorderUrl;
    }

    public void setPaymentReorderUrl(String paymentReorderUrl) {
        this.paymentReorderUrl = paymentReorderUrl;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public Integer getPaymentReorderId() {
        return paymentReorderId;
    }

    public void setPaymentReorderId(Integer paymentReorderId) {
        this.paymentReorderId = paymentReorderId;
    }
}
