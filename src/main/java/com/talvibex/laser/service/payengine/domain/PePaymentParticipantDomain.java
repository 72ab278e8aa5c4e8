/*
 * Mutable holder for one participant of a payment order, carrying its codes, payment and order
 * sequence numbers, and a set of faccount String fields. Setters store values as given and getters
 * return them with no checks. The class keeps no reference to a PePaymentOrderDomain, so the
 * strings paymentSeqno and paymentOrderSeqno are the only fields here that name one.
 */
package com.talvibex.laser.service.payengine.domain;

import java.util.Date;

public class PePaymentParticipantDomain {
    /**
     * paymentParticipantId and dataState are Integer wrappers that start null, so unboxing either
     * before it is set throws NullPointerException.
     */
    private Integer paymentParticipantId;
    private String dicActorCode;
    /**
     * fchannelCode and fchannelClassifyCode are separate fields; setting one neither fills nor
     * checks the other.
     */
    private String fchannelCode;
    private String paymentSeqno;
    private String tenantCode;
    /**
     * This class neither fills nor checks paymentSeqno or paymentOrderSeqno, so a mismatch with
     * the owning order's values goes unnoticed here.
     */
    private String paymentOrderSeqno;
    private String paymentParticipantCode;
    private Integer dataState;
    /**
     * Both Date getters return the stored objects, so changing a returned Date changes this
     * participant's timestamps.
     */
    private Date gmtCreate;
    private Date gmtModified;
    private String opuserCode;
    /**
     * The fields from faccountId to faccountProvince are all plain Strings with no format, length
     * or presence checks; an unset one reads as null.
     */
    private String faccountId;
    private String faccountName;
    private String faccountAname;
    private String faccountBranch;
    private String faccountCity;
    private String faccountLocation;
    private String faccountProvince;
    /**
     * fundType is a free String; this class applies no list of allowed values.
     */
    private String fundType;
    /**
     * This orderCurrency is a field of its own, separate from PePaymentOrderDomain's
     * orderCurrency, and nothing here keeps the two in sync.
     */
    private String orderCurrency;
    private String fchannelClassifyCode;

    public Integer getPaymentParticipantId() {
        return paymentParticipantId;
    }

    public void setPaymentParticipantId(Integer paymentParticipantId) {
        this.paymentParticipantId = paymentParticipantId;
    }

    public String getDicActorCode() {
        return dicActorCode;
    }

    public void setDicActorCode(String dicActorCode) {
        this.dicActorCode = dicActorCode;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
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

    public String getPaymentOrderSeqno() {
        return paymentOrderSeqno;
    }

    public void setPaymentOrderSeqno(String paymentOrderSeqno) {
        this.paymentOrderSeqno = paymentOrderSeqno;
    }

    public String getPaymentParticipantCode() {
        return paymentParticipantCode;
    }

    public void setPaymentParticipantCode(String paymentParticipantCode) {
        this.paymentParticipantCode = paymentParticipantCode;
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

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        this.opuserCode = opuserCode;
    }

    public String getFaccountId() {
        return faccountId;
    }

    public void setFaccountId(String faccountId) {
        this.faccountId = faccountId;
    }

    public String getFaccountName() {
        return faccountName;
    }

    public void setFaccountName(String faccountName) {
        this.faccountName = faccountName;
    }

    public String getFaccountAname() {
        return faccountAname;
    }

    public void setFaccountAname(String faccountAname) {
        this.faccountAname = faccountAname;
    }

    public String getFaccountBranch() {
        return faccountBranch;
    }

    public void setFaccountBranch(String faccountBranch) {
        this.faccountBranch = faccountBranch;
    }

    public String getFaccountCity() {
        return faccountCity;
    }

    public void setFaccountCity(String faccountCity) {
        this.faccountCity = faccountCity;
    }

    public String getFaccountLocation() {
        return faccountLocation;
    }

    public void setFaccountLocation(String faccountLocation) {
        this.faccountLocation = faccountLocation;
    }

    public String getFaccountProvince() {
        return faccountProvince;
    }

    public void setFaccountProvince(String faccountProvince) {
        this.faccountProvince = faccountProvince;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        this.orderCurrency = orderCurrency;
    }

    public String getFchannelClassifyCode() {
        return fchannelClassifyCode;
    }

    public void setFchannelClassifyCode(String fchannelClassifyCode) {
        this.fchannelClassifyCode = fchannelClassifyCode;
    }
}
