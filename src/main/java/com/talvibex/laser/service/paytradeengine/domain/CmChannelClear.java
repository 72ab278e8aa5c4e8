/*
 * Mutable record of one channel clearing entry: codes, sequence and batch numbers, the order
 * amount, tenant and dates, plus a string extension. It is exposed through getters and setters
 * that do no checking, so every field is null until set and accepts any value.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class CmChannelClear {
    /**
     * A free-form String; no format is parsed or enforced here.
     */
    private String extension;
    private String fchannelCode;
    /**
     * Integer rather than int, so it can be null, and unboxing an unset value throws
     * NullPointerException.
     */
    private Integer dataState;
    private String channelClearFchannel;
    private String orderBankseq;
    /**
     * java.util.Date is mutable and is stored and returned by reference. A caller that changes the
     * returned Date changes this record too.
     */
    private Date channelAcceptDate;
    private String channelClearSeqno;
    private Date gmtCreate;
    private String tenantCode;
    /**
     * Nullable Integer like dataState, so check for null before unboxing.
     */
    private Integer channelClearId;
    private String channelClearBatchno;
    private String dicPaypdCode;
    private Date gmtModified;
    private String clearOrderSeqno;
    private String businessOrderno;
    /**
     * No scale, sign or null rule is enforced. Compare with compareTo, since BigDecimal equals
     * treats 1.0 and 1.00 as different.
     */
    private BigDecimal orderAmount;

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getChannelClearFchannel() {
        return channelClearFchannel;
    }

    public void setChannelClearFchannel(String channelClearFchannel) {
        this.channelClearFchannel = channelClearFchannel;
    }

    public String getOrderBankseq() {
        return orderBankseq;
    }

    public void setOrderBankseq(String orderBankseq) {
        this.orderBankseq = orderBankseq;
    }

    /**
     * Returns the stored Date object itself, not a copy.
     */
    public Date getChannelAcceptDate() {
        return channelAcceptDate;
    }

    /**
     * Keeps the caller's Date instance, so later changes to it by the caller show up here.
     */
    public void setChannelAcceptDate(Date channelAcceptDate) {
        this.channelAcceptDate = channelAcceptDate;
    }

    public String getChannelClearSeqno() {
        return channelClearSeqno;
    }

    public void setChannelClearSeqno(String channelClearSeqno) {
        this.channelClearSeqno = channelClearSeqno;
    }

    /**
     * Same sharing rule as channelAcceptDate: the field's own Date is returned.
     */
    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getChannelClearId() {
        return channelClearId;
    }

    public void setChannelClearId(Integer channelClearId) {
        this.channelClearId = channelClearId;
    }

    public String getChannelClearBatchno() {
        return channelClearBatchno;
    }

    public void setChannelClearBatchno(String channelClearBatchno) {
        this.channelClearBatchno = channelClearBatchno;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    /**
     * Same reference behaviour as the other date getters.
     */
    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getClearOrderSeqno() {
        return clearOrderSeqno;
    }

    public void setClearOrderSeqno(String clearOrderSeqno) {
        this.clearOrderSeqno = clearOrderSeqno;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }
}
