/*
 * Holds an orderAmount and an fchannelFee next to tenant, merchant and fchannel codes, a creation
 * time and a dataState. It has seven independently settable fields and does no arithmetic,
 * validation or copying.
 */
package com.talvibex.laser.service.paytradeengine.model;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtradeParticipantChannel {
    /**
     * Only a creation time is kept here, unlike the other records, which also carry gmtModified.
     * The Date is stored by reference.
     */
    private Date gmtCreate;
    private String tenantCode;
    private String merchantCode;
    private String fchannelCode;
    private Integer dataState;
    /**
     * Both BigDecimal amounts start as null, so any sum over many instances needs a null check
     * first; calling add on a null reference throws NullPointerException.
     */
    private BigDecimal orderAmount;
    private BigDecimal fchannelFee;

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

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getFchannelFee() {
        return fchannelFee;
    }

    public void setFchannelFee(BigDecimal fchannelFee) {
        this.fchannelFee = fchannelFee;
    }
}
