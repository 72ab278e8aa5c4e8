/*
 * Mutable holder for one record keyed by cflowPprocessId and cflowPprocessCode that ties together
 * a cflowCode, a cflowNodeCode, a paymentSeqno, a paymentOrderSeqno and a tenantCode, along with a
 * time stamp, an end flag, a dataState and creation and modification dates. All accessors pass the
 * fields straight through.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PeCflowPprocessDomain {
    private String cflowPprocessCode;
    private String cflowNodeCode;
    private String paymentOrderSeqno;
    private String tenantCode;
    /**
     * Date instances are stored and returned as given, so changing a returned Date through setTime
     * also changes this record, and the same holds for gmtCreate and gmtModified.
     */
    private Date cflowPprocessTime;
    /**
     * A primitive boolean, unlike the boxed fields below, so it defaults to false and can never be
     * null; isEndFlag() and getEndFlag() both return this field.
     */
    private boolean endFlag;
    /**
     * Boxed Integer that is null until set, so unboxing it before assignment throws
     * NullPointerException; dataState follows the same rule.
     */
    private Integer cflowPprocessId;
    private String cflowCode;
    private String paymentSeqno;
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getCflowPprocessTime() {
        return cflowPprocessTime;
    }

    public void setCflowPprocessTime(Date cflowPprocessTime) {
        this.cflowPprocessTime = cflowPprocessTime;
    }

    public boolean isEndFlag() {
        return endFlag;
    }

    public boolean getEndFlag() {
        return endFlag;
    }

    public void setEndFlag(boolean endFlag) {
        this.endFlag = endFlag;
    }

    public Integer getCflowPprocessId() {
        return cflowPprocessId;
    }

    public void setCflowPprocessId(Integer cflowPprocessId) {
        this.cflowPprocessId = cflowPprocessId;
    }

    public String getCflowCode() {
        return cflowCode;
    }

    public void setCflowCode(String cflowCode) {
        this.cflowCode = cflowCode;
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        this.paymentSeqno = paymentSeqno;
    }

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

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }
}
