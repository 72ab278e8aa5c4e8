/*
 * Holds one trade record as private fields behind getter and setter pairs: codes, sequence
 * numbers, URLs, operator details, amounts and timestamps. Every String setter trims leading and
 * trailing whitespace and keeps null as null, while the BigDecimal, Integer and Date setters store
 * the argument exactly as passed. No method computes a value, checks a range or links one field to
 * another, so the record holds whatever combination callers set, in any order.
 */
package com.talvibex.laser.service.domain.client.pte.domian;

import java.math.BigDecimal;
import java.util.Date;

/**
 * With no declared constructor, every field starts null. Without equals or hashCode, two instances
 * are equal only when they are the same object.
 */
public class PtePtrade {
    /**
     * Boxed Integer, null until setPtradeId runs; unboxing it earlier throws NullPointerException.
     */
    private Integer ptradeId;

    private String partnerCode;

    private String tenantCode;

    private String merchantCode;

    private String paymentSeqno;

    private String acquireSeqno;

    private String ptradeSeqno;

    private String businessOrderno;

    private String ptradeBatchno;

    private String fchannelPmodeCode;

    private String paymentTecode;

    private String paymentLocation;

    private String paymentMemo;

    private String paymentOperator;

    private String paymentReturnurl;

    private String paymentNotifyurl;

    private String routerDir;

    private String opuserCode;

    private String opuserName;

    private String ptradeType;

    private String ptradpdeCode;

    /**
     * The three order amounts are independent. Nothing requires orderPortion times orderPrice to
     * equal orderAmount, so a portion of 2 at a price of 5.00 can sit beside any amount.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    /**
     * No rule ties ptradeFee to orderAmount; this class neither subtracts the fee from the amount
     * nor checks it against the amount.
     */
    private BigDecimal ptradeFee;

    /**
     * Held as text rather than Boolean, so any trimmed string or null can be stored, and readers
     * must compare strings.
     */
    private String isDuplicate;

    private String ptradeNotstatus;

    private String orderShowurl;

    private Date gmtPaySubmit;

    private String appId;

    private Date gmtPaid;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    private Integer dataState;

    private String paymentReturnparam;

    private String ptradeExtension;

    public Integer getPtradeId() {
        return ptradeId;
    }

    public void setPtradeId(Integer ptradeId) {
        this.ptradeId = ptradeId;
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        // Trims like every String setter here: " P01 " is kept as "P01", and an all-space argument
        // becomes an empty string, not null.
        this.partnerCode = partnerCode == null ? null : partnerCode.trim();
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode == null ? null : tenantCode.trim();
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode == null ? null : merchantCode.trim();
    }

    public String getPaymentSeqno() {
        return paymentSeqno;
    }

    public void setPaymentSeqno(String paymentSeqno) {
        // Sequence and batch numbers are only trimmed. No uniqueness or format is checked, so
        // duplicates across records are not detected here.
        this.paymentSeqno = paymentSeqno == null ? null : paymentSeqno.trim();
    }

    public String getAcquireSeqno() {
        return acquireSeqno;
    }

    public void setAcquireSeqno(String acquireSeqno) {
        this.acquireSeqno = acquireSeqno == null ? null : acquireSeqno.trim();
    }

    public String getPtradeSeqno() {
        return ptradeSeqno;
    }

    public void setPtradeSeqno(String ptradeSeqno) {
        this.ptradeSeqno = ptradeSeqno == null ? null : ptradeSeqno.trim();
    }

    public String getBusinessOrderno() {
        return businessOrderno;
    }

    public void setBusinessOrderno(String businessOrderno) {
        this.businessOrderno = businessOrderno == null ? null : businessOrderno.trim();
    }

    public String getPtradeBatchno() {
        return ptradeBatchno;
    }

    public void setPtradeBatchno(String ptradeBatchno) {
        this.ptradeBatchno = ptradeBatchno == null ? null : ptradeBatchno.trim();
    }

    public String getFchannelPmodeCode() {
        return fchannelPmodeCode;
    }

    public void setFchannelPmodeCode(String fchannelPmodeCode) {
        this.fchannelPmodeCode = fchannelPmodeCode == null ? null : fchannelPmodeCode.trim();
    }

    public String getPaymentTecode() {
        return paymentTecode;
    }

    public void setPaymentTecode(String paymentTecode) {
        this.paymentTecode = paymentTecode == null ? null : paymentTecode.trim();
    }

    public String getPaymentLocation() {
        return paymentLocation;
    }

    public void setPaymentLocation(String paymentLocation) {
        this.paymentLocation = paymentLocation == null ? null : paymentLocation.trim();
    }

    public String getPaymentMemo() {
        return paymentMemo;
    }

    public void setPaymentMemo(String paymentMemo) {
        this.paymentMemo = paymentMemo == null ? null : paymentMemo.trim();
    }

    public String getPaymentOperator() {
        return paymentOperator;
    }

    public void setPaymentOperator(String paymentOperator) {
        this.paymentOperator = paymentOperator == null ? null : paymentOperator.trim();
    }

    public String getPaymentReturnurl() {
        return paymentReturnurl;
    }

    public void setPaymentReturnurl(String paymentReturnurl) {
        // URL setters only trim; relative, malformed or empty text is stored as given, with no
        // parsing or encoding.
        this.paymentReturnurl = paymentReturnurl == null ? null : paymentReturnurl.trim();
    }

    public String getPaymentNotifyurl() {
        return paymentNotifyurl;
    }

    public void setPaymentNotifyurl(String paymentNotifyurl) {
        this.paymentNotifyurl = paymentNotifyurl == null ? null : paymentNotifyurl.trim();
    }

    public String getRouterDir() {
        return routerDir;
    }

    public void setRouterDir(String routerDir) {
        this.routerDir = routerDir == null ? null : routerDir.trim();
    }

    public String getOpuserCode() {
        return opuserCode;
    }

    public void setOpuserCode(String opuserCode) {
        // Operator code and name are set separately and never cross-checked, so one may be null
        // while the other is filled.
        this.opuserCode = opuserCode == null ? null : opuserCode.trim();
    }

    public String getOpuserName() {
        return opuserName;
    }

    public void setOpuserName(String opuserName) {
        this.opuserName = opuserName == null ? null : opuserName.trim();
    }

    public String getPtradeType() {
        return ptradeType;
    }

    public void setPtradeType(String ptradeType) {
        // ptradeType is free text after trimming; no list of allowed types is checked.
        this.ptradeType = ptradeType == null ? null : ptradeType.trim();
    }

    public String getPtradpdeCode() {
        return ptradpdeCode;
    }

    public void setPtradpdeCode(String ptradpdeCode) {
        this.ptradpdeCode = ptradpdeCode == null ? null : ptradpdeCode.trim();
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        // Stores the BigDecimal with its scale intact, so 10.5 and 10.50 stay distinct.
        // BigDecimal.equals treats those two as unequal, so compare amounts with compareTo.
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

    public String getOrderCurrency() {
        return orderCurrency;
    }

    public void setOrderCurrency(String orderCurrency) {
        // Currency text is trimmed but not upper-cased or checked against any code list.
        this.orderCurrency = orderCurrency == null ? null : orderCurrency.trim();
    }

    public BigDecimal getPtradeFee() {
        return ptradeFee;
    }

    public void setPtradeFee(BigDecimal ptradeFee) {
        this.ptradeFee = ptradeFee;
    }

    public String getIsDuplicate() {
        return isDuplicate;
    }

    public void setIsDuplicate(String isDuplicate) {
        this.isDuplicate = isDuplicate == null ? null : isDuplicate.trim();
    }

    public String getPtradeNotstatus() {
        return ptradeNotstatus;
    }

    public void setPtradeNotstatus(String ptradeNotstatus) {
        this.ptradeNotstatus = ptradeNotstatus == null ? null : ptradeNotstatus.trim();
    }

    public String getOrderShowurl() {
        return orderShowurl;
    }

    public void setOrderShowurl(String orderShowurl) {
        this.orderShowurl = orderShowurl == null ? null : orderShowurl.trim();
    }

    public Date getGmtPaySubmit() {
        return gmtPaySubmit;
    }

    public void setGmtPaySubmit(Date gmtPaySubmit) {
        // Date setters keep the caller's object rather than a copy, so a later setTime on it
        // changes this record too.
        this.gmtPaySubmit = gmtPaySubmit;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? null : appId.trim();
    }

    public Date getGmtPaid() {
        return gmtPaid;
    }

    public void setGmtPaid(Date gmtPaid) {
        // Nothing orders gmtPaid after gmtPaySubmit or gmtCreate; any of them may be null
        // independently.
        this.gmtPaid = gmtPaid;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        // Creation and modification times are never filled in automatically and stay null until a
        // caller sets them.
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo == null ? null : memo.trim();
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        // Stored without a range check; unboxing a null dataState to int throws
        // NullPointerException.
        this.dataState = dataState;
    }

    public String getPaymentReturnparam() {
        return paymentReturnparam;
    }

    public void setPaymentReturnparam(String paymentReturnparam) {
        // Trimming also strips leading spaces or a trailing newline from the parameter text, so a
        // value whose ends matter does not read back unchanged.
        this.paymentReturnparam = paymentReturnparam == null ? null : paymentReturnparam.trim();
    }

    public String getPtradeExtension() {
        return ptradeExtension;
    }

    public void setPtradeExtension(String ptradeExtension) {
        // Extension text gets the same trim. Its content is opaque to this class and never parsed.
        this.ptradeExtension = ptradeExtension == null ? null : ptradeExtension.trim();
    }
}
