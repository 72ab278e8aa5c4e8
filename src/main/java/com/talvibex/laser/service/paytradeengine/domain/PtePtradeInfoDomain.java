/*
 * Groups the codes, money values and time stamps of one info record with two separate lists of
 * PtePtradeParticipantDomain, in a mutable bean. ptradeSeqno and ptradeBatchno are kept as plain
 * strings rather than object references. Setters store what they are given and getters return it,
 * without validation, defaults or copies, so every field starts null. PtePtradeDomain and
 * PtePtradeReDomain keep lists of this type.
 */
package com.talvibex.laser.service.paytradeengine.domain;

import com.talvibex.laser.service.payengine.model.PePaymentParticipant;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * ptradeInfoCode is a plain string; PtePtradeParticipantDomain carries a field of the same name,
 * and nothing here matches the two.
 */
public class PtePtradeInfoDomain {
    private String ptradeSeqno;
    private String tenantCode;
    /**
     * One of two participant lists of the same type; it and participantList are independent
     * fields, so code must read the list that was actually filled.
     */
    private List<PtePtradeParticipantDomain> ptePtradeParticipantDomainList;
    /**
     * Boxed Integer, null until set; unboxing null into an int throws NullPointerException.
     */
    private Integer ptradeInfoId;
    private String paymentOperator;
    private String fchannelClassifyCode;
    /**
     * Same field name as in PtePtradeDomain; nothing keeps the two values in step.
     */
    private String ptradpdeCode;
    private String merchantFaccountType;
    private String ptradeBatchno;
    private String merchantCode;
    private String fundType;
    private String partnerCode;
    /**
     * Compare with compareTo rather than equals, since equals treats 5.0 and 5.00 as different
     * amounts.
     */
    private BigDecimal orderAmount;
    /**
     * Portion, price and amount are stored apart; nothing here checks that a portion of 3 at a
     * price of 2.00 yields 6.00.
     */
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    /**
     * Independent of ptePtradeParticipantDomainList: the two may hold different lists, the same
     * list, or null.
     */
    private List<PtePtradeParticipantDomain> participantList;
    private String ptradeInfoCode;
    private String businessOrder;
    private String businessOrderno;
    /**
     * A second amount, stored with no check against orderAmount.
     */
    private BigDecimal orderOamount;
    /**
     * Integer state with no default; a new bean returns null here.
     */
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String opuserCode;
    /**
     * Held as a plain string; no parsing or format check happens here.
     */
    private String ptradeInfoExtension;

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

    public List<PtePtradeParticipantDomain> getPtePtradeParticipantDomainList() {
        return ptePtradeParticipantDomainList;
    }

    /**
     * Keeps the caller's list, not a copy, so adding to it afterwards changes what the getter
     * returns.
     */
    public void setPtePtradeParticipantDomainList(List<PtePtradeParticipantDomain> ptePtradeParticipantDomainList) {
        this.ptePtradeParticipantDomainList = ptePtradeParticipantDomainList;
    }

    public Integer getPtradeInfoId() {
        return ptradeInfoId;
    }

    public void setPtradeInfoId(Integer ptradeInfoId) {
        this.ptradeInfoId = ptradeInfoId;
    }

    public String getPaymentOperator() {
        return paymentOperator;
    }

    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode;
    }

    public String getMerchantFaccountType() {
        return merchantFaccountType;
    }

    public void setMerchantFaccountType(String merchantFaccountType) {
        this.merchantFaccountType = merchantFaccountType;
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getOrderPortion() {
        return orderPortion;
    }

    public void setOrderPortion(BigDecimal orderPortion) {
        this.orderPortion = orderPortion;
    }

    public BigDecimal getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(BigDecimal orderPrice) {
        this.orderPrice = orderPrice;
    }

    public List<PtePtradeParticipantDomain> getParticipantList() {
        return participantList;
    }

    /**
     * Null is stored as is, and the getter then returns null rather than an empty list.
     */
    public void setParticipantList(List<PtePtradeParticipantDomain> participantList) {
        this.participantList = participantList;
    }

    public String getPtradeInfoCode() {
        return ptradeInfoCode;
    }

    public void setPtradeInfoCode(String ptradeInfoCode) {
        this.ptradeInfoCode = ptradeInfoCode;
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

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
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

    /**
     * Date is mutable and kept by reference, so later setTime calls on the passed object change
     * this value too.
     */
    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getPtradeInfoExtension() {
        return ptradeInfoExtension;
    }

    public void setPtradeInfoExtension(String ptradeInfoExtension) {
        this.ptradeInfoExtension = ptradeInfoExtension;
    }
}
