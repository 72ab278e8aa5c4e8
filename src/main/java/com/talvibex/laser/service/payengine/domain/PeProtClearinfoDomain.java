/*
 * Mutable holder for one record with a clearAsync flag, order amounts and currency, payment and
 * order sequence numbers, business identifiers and timestamps. Setters store values as given and
 * getters return them; nothing is derived or validated. clearAsync is a primitive boolean and so
 * reads false on a new instance, while the wrapper and object fields start null.
 */
package com.talvibex.laser.service.payengine.domain;

import java.math.BigDecimal;
import java.util.Date;

public class PeProtClearinfoDomain {
    /**
     * isClearAsync and getClearAsync both read this one field, so lookups by either the is- or the
     * get- naming see the same value; setClearAsync is the only writer.
     */
    private boolean clearAsync;
    /**
     * protClearinfoId and dataState are Integer wrappers, so unboxing either before it is set
     * throws NullPointerException.
     */
    private Integer protClearinfoId;
    private String dicActorCode;
    private String cflowPprocessCode;
    private String dicPayType;
    private String dicClearCode;
    private String dicClearreqCode;
    /**
     * orderAmount, orderPortion and orderPrice are set independently; this class never computes
     * one from the others, so a portion of 3 and a price of 2 do not make the amount 6 unless it
     * is set to 6.
     */
    private BigDecimal orderAmount;
    private String orderCurrency;
    /**
     * BigDecimal.equals also compares scale, so 2.0 and 2.00 are unequal, while compareTo treats
     * them as equal.
     */
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    private String partnerCode;
    private String paymentOrderSeqno;
    /**
     * paymentSeqno and paymentOrderSeqno are plain strings with no reference to a PePaymentDomain
     * or PePaymentOrderDomain, and this class does not check them.
     */
    private String paymentSeqno;
    private String tenantCode;
    private String protEtcCode;
    /**
     * protEtcCode and protEtcSeqno are separate fields that are never checked against each other
     * here.
     */
    private String protEtcSeqno;
    private String businessType;
    private String businessOrder;
    /**
     * businessType, businessOrder and businessOrderno share names with fields of PePaymentDomain,
     * but this class does not fill them from it.
     */
    private String businessOrderno;
    private Integer dataState;
    /**
     * The Date getters return the stored objects, so changing a returned Date changes this record,
     * and no setter updates gmtModified on its own.
     */
    private Date gmtCreate;
    private Date gmtModified;
    /**
     * protClearinfoSeqno and protClearinfoId are unrelated in this class; setting one never fills
     * the other.
     */
    private String protClearinfoSeqno;

    public boolean isClearAsync() {
        return clearAsync;
    }

    public boolean getClearAsync() {
        return clearAsync;
    }

    public void setClearAsync(boolean clearAsync) {
        this.clearAsync = clearAsync;
    }

    public Integer getProtClearinfoId() {
        return protClearinfoId;
    }

    public void setProtClearinfoId(Integer protClearinfoId) {
        this.protClearinfoId = protClearinfoId;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getCflowPprocessCode() {
        return cflowPprocessCode;
    }

    public void setCflowPprocessCode(String cflowPprocessCode) {
        this.cflowPprocessCode = cflowPprocessCode;
    }

    public String getDicPayType() {
        return dicPayType;
    }

    public void setDicPayType(String dicPayType) {
        this.dicPayType = dicPayType;
    }

    public String getDicClearCode() {
        return dicClearCode;
    }

    public void setDicClearCode(String dicClearCode) {
        this.dicClearCode = dicClearCode;
    }

    public String getDicClearreqCode() {
        return dicClearreqCode;
    }

    public void setDicClearreqCode(String dicClearreqCode) {
        this.dicClearreqCode = dicClearreqCode;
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

    public String getProtEtcCode() {
        return protEtcCode;
    }

    public void setProtEtcCode(String protEtcCode) {
        this.protEtcCode = protEtcCode;
    }

    public String getProtEtcSeqno() {
        return protEtcSeqno;
    }

    public void setProtEtcSeqno(String protEtcSeqno) {
        this.protEtcSeqno = protEtcSeqno;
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

    public String getProtClearinfoSeqno() {
        return protClearinfoSeqno;
    }

    public void setProtClearinfoSeqno(String protClearinfoSeqno) {
        this.protClearinfoSeqno = protClearinfoSeqno;
    }
}
