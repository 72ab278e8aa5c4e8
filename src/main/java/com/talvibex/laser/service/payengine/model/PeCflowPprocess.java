/*
 * Mutable bean for one processing record that holds payment sequence numbers alongside flow and
 * node codes, with its own code, state, timestamps, a processing time and an end flag.
 * cflowPprocessCode, tenantCode, paymentSeqno and paymentOrderSeqno match field names on
 * PeReorderDomain. cflowCode and cflowNodeCode match PeCflowNode. Nothing here copies values
 * between these classes.
 */
package com.talvibex.laser.service.payengine.model;

import java.util.Date;

public class PeCflowPprocess {
    private String paymentSeqno;
    private String tenantCode;
    private String cflowNodeCode;
    private Integer dataState;
    private String cflowPprocessCode;
    private String paymentOrderSeqno;
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * A Date separate from gmtCreate and gmtModified; setting one never updates the others, and
     * the stored object is the caller's own instance.
     */
    private Date cflowPprocessTime;
    /**
     * Primitive boolean, so unlike the boxed fields it is false until set and can never be null.
     */
    private boolean endFlag;
    /**
     * Boxed id, null until set; nothing here assigns it.
     */
    private Integer cflowPprocessId;
    private String cflowCode;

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

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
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

    public Date getCflowPprocessTime() {
        return cflowPprocessTime;
    }

    public void setCflowPprocessTime(Date cflowPprocessTime) {
        this.cflowPprocessTime = cflowPprocessTime;
    }

    public boolean isEndFlag() {
        return endFlag;
    }

    /**
     * Returns the same field as isEndFlag, giving both is- and get-style readers the value.
     */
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
}
