/*
 * Carries one payment record as plain mutable properties: identifiers and codes as Strings,
 * counters and states as Integer, money as BigDecimal and timestamps as java.util.Date. Each
 * setter stores its argument as given and each getter returns the stored reference, so the class
 * does no validation, defaulting or copying. It implements Serializable, and every field type it
 * uses is itself serializable, so an instance can go through Java serialization with all its
 * values.
 */
package com.talvibex.laser.service.pay.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the pay service; the properties its callers get and set.
 */
public class PaPayment implements Serializable {

	/**
	 * Fixing the identifier at 1L stops it from being computed from the class shape. Adding or
	 * removing a field therefore does not, by itself, make previously serialized instances fail to
	 * deserialize with InvalidClassException; an incompatible change is signalled only by changing
	 * this value.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;
	private String appmanageIcode;
	private String businessOrderno;
	/**
	 * This is an Integer rather than an int, so null means unset, and unboxing a null, as in int s
	 * = getDataState(), throws NullPointerException. The same holds for minPayout and paymentId.
	 */
	private Integer dataState;
	private String fchannelPmodeCode;
	/**
	 * The four timestamps are mutable Date objects held by reference. Getters return the stored
	 * instance, so calling setTime on a returned value also changes this record; a caller that
	 * needs an independent value must copy it.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private Date gmtPaid;
	private Date gmtPaySubmit;
	private String merchantCode;
	private Integer minPayout;
	private String opuserCode;
	private String opuserName;
	/**
	 * The amount fields are BigDecimal, whose equals also compares scale. For example, new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0, so
	 * compareTo is the comparison that treats them as equal. No setter rejects negative values or
	 * null.
	 */
	private BigDecimal orderAmount;
	/**
	 * This is a plain String with no format enforced, and it is not tied to the scale of the
	 * BigDecimal amounts.
	 */
	private String orderCurrency;
	private BigDecimal orderPortion;
	private BigDecimal orderPrice;
	private String partnerCode;
	private String paymentCode;
	private Integer paymentId;
	private String paymentLocation;
	private String paymentMemo;
	private String paymentOperator;
	private String paymentReturnurl;
	private String paymentTecode;
	private String ptradeBatchno;
	private String ptradeExtension;
	/**
	 * This is a second money value on the same record as orderAmount. The class keeps no relation
	 * between the two, so nothing here checks that the fee stays below the amount or shares its
	 * currency.
	 */
	private BigDecimal ptradeFee;
	private String ptradeNotstatus;
	private String ptradeOldseqno;
	private String ptradeSeqno;
	private String ptradeType;
	/**
	 * This is held as free text: the setter accepts any String, including values outside the two
	 * codes PtradpdeEnum declares, PAYMENT and PAYMENTBACK.
	 */
	private String ptradpdeCode;
	private String routerDir;
	private String tenantCode;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}

	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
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

	public Date getGmtPaid() {
		return gmtPaid;
	}

	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
	}

	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}

	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public Integer getMinPayout() {
		return minPayout;
	}

	public void setMinPayout(Integer minPayout) {
		this.minPayout = minPayout;
	}

	public String getOpuserCode() {
		return opuserCode;
	}

	public void setOpuserCode(String opuserCode) {
		this.opuserCode = opuserCode;
	}

	public String getOpuserName() {
		return opuserName;
	}

	public void setOpuserName(String opuserName) {
		this.opuserName = opuserName;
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

	public String getPaymentCode() {
		return paymentCode;
	}

	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}

	public Integer getPaymentId() {
		return paymentId;
	}

	public void setPaymentId(Integer paymentId) {
		this.paymentId = paymentId;
	}

	public String getPaymentLocation() {
		return paymentLocation;
	}

	public void setPaymentLocation(String paymentLocation) {
		this.paymentLocation = paymentLocation;
	}

	public String getPaymentMemo() {
		return paymentMemo;
	}

	public void setPaymentMemo(String paymentMemo) {
		this.paymentMemo = paymentMemo;
	}

	public String getPaymentOperator() {
		return paymentOperator;
	}

	public void setPaymentOperator(String paymentOperator) {
		this.paymentOperator = paymentOperator;
	}

	public String getPaymentReturnurl() {
		return paymentReturnurl;
	}

	public void setPaymentReturnurl(String paymentReturnurl) {
		this.paymentReturnurl = paymentReturnurl;
	}

	public String getPaymentTecode() {
		return paymentTecode;
	}

	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode;
	}

	public String getPtradeBatchno() {
		return ptradeBatchno;
	}

	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}

	public String getPtradeExtension() {
		return ptradeExtension;
	}

	public void setPtradeExtension(String ptradeExtension) {
		this.ptradeExtension = ptradeExtension;
	}

	public BigDecimal getPtradeFee() {
		return ptradeFee;
	}

	public void setPtradeFee(BigDecimal ptradeFee) {
		this.ptradeFee = ptradeFee;
	}

	public String getPtradeNotstatus() {
		return ptradeNotstatus;
	}

	public void setPtradeNotstatus(String ptradeNotstatus) {
		this.ptradeNotstatus = ptradeNotstatus;
	}

	public String getPtradeOldseqno() {
		return ptradeOldseqno;
	}

	public void setPtradeOldseqno(String ptradeOldseqno) {
		this.ptradeOldseqno = ptradeOldseqno;
	}

	public String getPtradeSeqno() {
		return ptradeSeqno;
	}

	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}

	public String getPtradeType() {
		return ptradeType;
	}

	public void setPtradeType(String ptradeType) {
		this.ptradeType = ptradeType;
	}

	public String getPtradpdeCode() {
		return ptradpdeCode;
	}

	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}

	public String getRouterDir() {
		return routerDir;
	}

	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
