/*
 * Holds one payment-trade record as a plain mutable bean that callers fill field by field and read
 * back, with no behaviour beyond getters and setters. Most String setters trim surrounding
 * whitespace and pass null through. BigDecimal, Date and Integer values, and five String fields,
 * are stored exactly as given. No setter validates or rejects input and no field has a default, so
 * a field that was never set reads as null. Instances share no state and need no particular call
 * order.
 */
package com.talvibex.laser.service.ext.data.cyy.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;

import java.math.BigDecimal;
import java.util.Date;

public class PtePtrade {
    /**
     * Integer rather than int, so an id that was never set stays null, and unboxing it into an int
     * at that point throws a NullPointerException.
     */
    private Integer ptradeId;

    private String partnerCode;

    private String tenantCode;

    private String merchantCode;

    private String paymentSeqno;

    private String acquireSeqno;

    private String ptradeSeqno;


    private String businessOrder;

    private String businessOrderno;
    /**
     * The only field in this class with a ColumnName label, and its setter stores the value
     * untrimmed, unlike most String setters here.
     */
    @ColumnName("业务类型")
    private String businessType;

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
     * The amount, portion, price and fee fields keep whatever scale the caller passes, because
     * their setters apply no rounding. Compare them with compareTo, since BigDecimal.equals treats
     * 5.0 and 5.00 as different while compareTo returns 0 for them.
     */
    private BigDecimal orderAmount;

    private BigDecimal orderPortion;

    private BigDecimal orderPrice;

    private String orderCurrency;

    private BigDecimal ptradeFee;

    /**
     * Held as trimmed text rather than a boolean, so readers must compare strings, and trimming
     * affects only spaces, not letter case.
     */
    private String isDuplicate;

    private String ptradeNotstatus;

    private String orderShowurl;

    /**
     * Every Date field is stored by reference, so a caller that later changes a Date it passed in
     * also changes what the matching getter returns.
     */
    private Date gmtPaySubmit;

    private String appId;

    private Date gmtPaid;

    private Date gmtCreate;

    private Date gmtModified;

    private String memo;

    /**
     * Integer, so it may be null. No range is checked, and negative values are accepted as well.
     */
    private Integer dataState;

    private String paymentReturnparam;

    private String ptradeExtension;
    /**
     * Unlike ptradeExtension just above, setExtension keeps leading and trailing spaces.
     */
    private String extension;

    private Date gmtPayout;

    private String ptradeOldseqno;

    private BigDecimal orderOamount;

    private String merchantFaccountType;

    public String getBusinessType() {
        return businessType;
    }

    /**
     * This setter stores the String untrimmed, as do setMerchantFaccountType, setPtradeOldseqno,
     * setExtension and setBusinessOrder, so " A " stays " A ".
     */
    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getMerchantFaccountType() {
        return merchantFaccountType;
    }

    public void setMerchantFaccountType(String merchantFaccountType) {
        this.merchantFaccountType = merchantFaccountType;
    }

    public BigDecimal getOrderOamount() {
        return orderOamount;
    }

    public void setOrderOamount(BigDecimal orderOamount) {
        this.orderOamount = orderOamount;
    }

    public String getPtradeOldseqno() {
        return ptradeOldseqno;
    }

    public void setPtradeOldseqno(String ptradeOldseqno) {
        this.ptradeOldseqno = ptradeOldseqno;
    }

    public Date getGmtPayout() {
        return gmtPayout;
    }

    public void setGmtPayout(Date gmtPayout) {
        this.gmtPayout = gmtPayout;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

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
        // Trims before storing, so a padded code such as "  P01 " is held as "P01". Null is passed
        // through instead of calling trim on it, and an all-blank input becomes an empty string
        // rather than null. The other trimming setters in this class follow the same rule.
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
        // No null check or setScale is applied, so a null amount is accepted and reads back as
        // null.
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
        this.gmtPaid = gmtPaid;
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
        // Nothing in this class updates gmtModified when other setters run; it changes only when
        // this setter is called.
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
        this.dataState = dataState;
    }

    public String getPaymentReturnparam() {
        return paymentReturnparam;
    }

    public void setPaymentReturnparam(String paymentReturnparam) {
        this.paymentReturnparam = paymentReturnparam == null ? null : paymentReturnparam.trim();
    }

    public String getPtradeExtension() {
        return ptradeExtension;
    }

    public void setPtradeExtension(String ptradeExtension) {
        this.ptradeExtension = ptradeExtension == null ? null : ptradeExtension.trim();
    }

    public String getBusinessOrder() {
        return businessOrder;
    }

    public void setBusinessOrder(String businessOrder) {
        // Kept untrimmed, unlike setBusinessOrderno, so the two order fields can differ by
        // surrounding spaces even when both are set from the same text.
        this.businessOrder = businessOrder;
    }
}
