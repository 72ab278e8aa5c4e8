/*
 * Holds fifteen values with a plain getter and setter each and no logic; nothing is validated,
 * computed or defaulted. Among them are three BigDecimal amounts and a list of
 * PePaymentParticipantDomain entries, and the class never relates them. For example, orderAmount
 * is not derived from orderPrice and orderPortion, and the list entries are not checked against
 * paymentOrderSeqno.
 */
package com.talvibex.laser.service.payengine.model;

import com.talvibex.laser.service.payengine.domain.PePaymentParticipantDomain;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class PePaymentOrder {
    private Integer dataState;
    private Date gmtCreate;
    private Date gmtModified;
    private String paymentOrderSeqno;
    /**
     * A boxed Integer id that is null until set; reading it into an int while null throws
     * NullPointerException.
     */
    private Integer paymentOrderId;
    private String tenantCode;
    /**
     * The setter stores the caller's own list and the getter hands back that same list, so adding
     * or removing entries on either side changes what this object holds. The field stays null, not
     * empty, until it is set, so callers must null-check it before iterating.
     */
    private List<PePaymentParticipantDomain> participantDomainList;
    private String dicPaypdCode;
    private String merchantCode;
    private String cflowNodeCode;
    /**
     * BigDecimal is immutable, so holding the caller's reference is enough here; null means the
     * value is unset. The scale passed in is kept unchanged, so 10.50 keeps scale 2 and does not
     * compare equal to 10.5 under equals.
     */
    private BigDecimal orderAmount;
    /**
     * Currency is a free String with no check against any code list.
     */
    private String orderCurrency;
    private BigDecimal orderPortion;
    private BigDecimal orderPrice;
    private String paymentSeqno;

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

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public Integer getPaymentOrderId() {
        return paymentOrderId;
    }

    public void setPaymentOrderId(Integer paymentOrderId) {
        this.paymentOrderId = paymentOrderId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<PePaymentParticipantDomain> getParticipantDomainList() {
        return participantDomainList;
    }

    public void setParticipantDomainList(List<PePaymentParticipantDomain> participantDomainList) {
        this.participantDomainList = participantDomainList;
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

    public String getCflowNodeCode() {
        return cflowNodeCode;
    }

    public void setCflowNodeCode(String cflowNodeCode) {
        this.cflowNodeCode = cflowNodeCode;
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
}
