/*
 * Holds the inputs of one trade as plain fields: the trade sequence number, tenant, partner, two
 * channel mode codes, order display address, extension, amount and a list of participant entries.
 * Each accessor reads or writes its field directly, with no checks or derived values. Unlike
 * PePaymentDomain, this class does not implement Serializable.
 */
package com.talvibex.laser.service.paytradeengine.sdomain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.paytradeengine.domain.PtePtradeParticipantDomain;

import java.math.BigDecimal;
import java.util.List;

/**
 * <p> 功能说明：[ptradeBean 业务对象] </p>
 *
 */
public class PtradeBean {


    private String ptradeSeqno;
    private String tenantCode;
    private String partnerCode;
    /**
     * fchannelPmodeCode and fchannelMode are distinct fields with separate accessors, so setting
     * one does not fill the other.
     */
    private String fchannelPmodeCode;
    private String fchannelMode;
    private String orderShowurl;
    private String extension;


    /**
     * BigDecimal keeps the amount exact. It is stored as passed, null included, with no scale or
     * sign rule applied here.
     */
    private BigDecimal orderAmount;
    /**
     *交易渠道
     **/
    @ColumnName("交易渠道")
    private List<PtePtradeParticipantDomain> partList;

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this bean.
     */
    public List<PtePtradeParticipantDomain> getPartList() {
        return partList;
    }

    public void setPartList(List<PtePtradeParticipantDomain> partList) {
        this.partList = partList;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode;
    }

    public String getFchannelMode() {
        return fchannelMode;
    }

    public void setFchannelMode(String fchannelMode) {
        this.fchannelMode = fchannelMode;
    }
}
