/*
 * Mutable holder for one order within a payment, carrying its amounts and currency plus a list of
 * PePaymentParticipantDomain entries. Setters store values as given and getters return them; no
 * field is computed from another.
 */
package com.talvibex.laser.service.payengine.domain;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PePaymentOrderDomain {
    /**
     * Held by reference and null until set; the participants repeat paymentSeqno and
     * paymentOrderSeqno as fields of their own, but this class never copies its values into them.
     */
    private List<PePaymentParticipantDomain> participantDomainList;
    private Integer paymentOrderId;
    private String dicPaypdCode;
    private String merchantCode;
    /**
     * Neither paymentOrderSeqno nor paymentSeqno is checked here against the owning
     * PePaymentDomain; keeping them matched is up to whoever builds the tree.
     */
    private String paymentOrderSeqno;
    private String cflowNodeCode;
    private String tenantCode;
    /**
     * orderAmount, orderPortion and orderPrice are independent: nothing here checks or computes
     * orderAmount from the other two, so with a portion of 2 and a price of 5 the amount stays
     * whatever was last set, not 10.
     */
    private BigDecimal orderAmount;
    /**
     * orderCurrency is a free String with no format check in this class.
     */
    private String orderCurrency;
    private BigDecimal orderPortion;
    /**
     * BigDecimal.equals also compares scale, so 5.0 and 5.00 are unequal, while compareTo returns
     * 0 for them.
     */
    private BigDecimal orderPrice;
    private String paymentSeqno;
    private Integer dataState;
    /**
     * gmtCreate and gmtModified are returned as the stored Date references, not copies, and no
     * setter updates gmtModified on its own.
     */
    private Date gmtCreate;
    private Date gmtModified;

    public List<PePaymentParticipantDomain> getParticipantDomainList() {
        return participantDomainList;
    }

    public void setParticipantDomainList(List<PePaymentParticipantDomain> participantDomainList) {
        this.participantDomainList = participantDomainList;
    }

    public Integer getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(Integer paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getDicPaypdCode() {
        return dicPaypdCode;
    }

    public void setDicPaypdCode(String dicPaypdCode) {
        this.dicPaypdCode = dicPaypdCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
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
