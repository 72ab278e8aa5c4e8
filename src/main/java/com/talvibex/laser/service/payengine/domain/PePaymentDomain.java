/*
 * Mutable holder for one payment's fields plus a list of PePaymentOrderDomain entries, which in
 * turn hold PePaymentParticipantDomain entries, forming a three-level tree. Each setter stores
 * what it is given and each getter returns it unchanged, with no validation or copying. Fields
 * that also appear on the order level, such as paymentSeqno and tenantCode, are not passed down by
 * this class, so whoever builds the tree must keep each level in step.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class PePaymentDomain {
    private String partnerCode;
    private String fchannelPmodeCode;
    private String paymentType;
    /**
     * The list is held by reference and is null until setOrderDomainList runs, so iterating
     * getOrderDomainList on a fresh instance without a null check fails, and later changes to the
     * list that was passed in show up here too.
     */
    private List<PePaymentOrderDomain> orderDomainList;
    /**
     * paymentOldseqno and paymentSeqno are separate fields with no link in this class; setting one
     * leaves the other as it was.
     */
    private String paymentOldseqno;
    /**
     * paymentId is an Integer, so it can be null, and unboxing a null id to int throws
     * NullPointerException.
     */
    private Integer paymentId;
    private String paymentSeqno;
    private String tenantCode;
    /**
     * getGmtCreate hands out the stored Date itself, so mutating the result alters this payment's
     * creation time.
     */
    private Date gmtCreate;
    private String fchannelCode;
    private String paymentReturnurl;
    private String ptradeSeqno;
    private String businessType;
    private String businessOrder;
    private String businessOrderno;
    private String orderOldbankseq;
    private Integer dataState;
    /**
     * extension is kept as a plain String; this class does not parse or check its content.
     */
    private String extension;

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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public List<PePaymentOrderDomain> getOrderDomainList() {
        return orderDomainList;
    }

    public void setOrderDomainList(List<PePaymentOrderDomain> orderDomainList) {
        this.orderDomainList = orderDomainList;
    }

    public String getPaymentOldseqno() {
        return paymentOldseqno;
    }

    public void setPaymentOldseqno(String paymentOldseqno) {
        this.paymentOldseqno = paymentOldseqno;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(Integer paymentId) {
        this.paymentId = paymentId;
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        this.paymentReturnurl = paymentReturnurl;
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        this.businessOrder = businessOrder;
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno;
    }

    public String getOrderOldbankseq() {
        return orderOldbankseq;
    }

    public void setOrderOldbankseq(String orderOldbankseq) {
        this.orderOldbankseq = orderOldbankseq;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
