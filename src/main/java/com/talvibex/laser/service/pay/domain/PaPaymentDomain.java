/*
 * Carries one payment record as a plain JavaBean. Each private field is reached only through its
 * getter and setter, which store and return the value as given, with no checks or copies. Most
 * fields carry @ColumnName with a readable label, but appId, routerDir, minPayout and
 * ptradeOldseqno have none. Amounts are BigDecimal, timestamps are java.util.Date, and any field
 * stays null until it is set. Because the class extends BaseDomain and implements Serializable, a
 * whole instance can be serialized along with its state.
 */
package com.talvibex.laser.service.pay.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付业务
 */
public class PaPaymentDomain extends BaseDomain implements Serializable{


	/**
	 * Java serialization refuses a stream whose id differs from the loading class's id. Keep this
	 * value through compatible field changes, and change it only when old serialized forms should
	 * stop loading.
	 */
	private static final long serialVersionUID = -5130445505685332591L;

	/*** 自增列 */
	@ColumnName("自增列")
	private Integer paymentId;
	
	/*** 代码 */
	@ColumnName("代码")
	private String paymentCode;
	
	/*** appcode */
	@ColumnName("appcode")
	private String appmanageIcode;
	
	/*** 合作方ID */
	@ColumnName("合作方ID")
	private String partnerCode;
	/*** 租户ID */
	@ColumnName("租户ID")
	private String tenantCode;
	/***商户代码 */
	@ColumnName("商户代码")
	private String merchantCode;
	/*** 交易流水号-交易引擎 */
	@ColumnName("交易流水号-交易引擎")
	private String ptradeSeqno;
	/*** 业务订单号 */
	@ColumnName("业务订单号")
	private String businessOrderno;
	/*** 交易批次号-交易引擎 */
	@ColumnName("交易批次号-交易引擎")
	private String ptradeBatchno;
	/*** 渠道终端编码*/
	@ColumnName("渠道终端编码")
	private String fchannelPmodeCode;
	/*** 终端编码 */
	@ColumnName("终端编码")
	private String paymentTecode;
	/*** 交易所在地 */
	@ColumnName("交易所在地")
	private String paymentLocation;
	/*** 备注 */
	@ColumnName("备注")
	private String paymentMemo;
	/*** 操作人 */
	@ColumnName("操作人")
	private String paymentOperator;
	/***  回调地址*/
	@ColumnName("回调地址")
	private String paymentReturnurl;
	/*** 用户代码 */
	@ColumnName("用户代码")
	private String opuserCode;
	/***  用户名称*/
	@ColumnName("用户名称")
	private String opuserName;
	/*** 业务类型 */
	@ColumnName("业务类型")
	private String ptradeType;
	/*** 交易产品编码 */
	@ColumnName("交易产品编码")
	private String ptradpdeCode;
	/*** 金额 */
	@ColumnName("金额")
	private BigDecimal orderAmount;
	/*** 份额 */
	@ColumnName("份额")
	private BigDecimal orderPortion;
	/*** 单价 */
	@ColumnName("单价")
	private BigDecimal orderPrice;
	/*** 币种 */
	@ColumnName("币种")
	private String orderCurrency;
	/**
	 * Like the other amounts, the fee has no scale or sign enforced. An unset fee is null, not
	 * zero, so code that adds it to orderAmount must handle null first.
	 */
	@ColumnName("费用")
	private BigDecimal ptradeFee;
	/***  通知状态*/
	@ColumnName("通知状态")
	private String ptradeNotstatus;
	
	/*** 支付提交时间*/
	@ColumnName("支付提交时间")
	private Date gmtPaySubmit;
	/*** 支付完成*/
	@ColumnName("支付完成")
	private Date gmtPaid;
	/*** 拓展信息 */
	@ColumnName("拓展信息")
	private String ptradeExtension;
	
	private String appId;
	private String routerDir;
	
	/**
	 * An Integer rather than an int, so it can be null when never set; unboxing a null into an int
	 * throws NullPointerException.
	 */
	private  Integer minPayout;
	
	/**
	 * Stored apart from ptradeSeqno, so setting one never changes the other; a caller that needs
	 * both must set each.
	 */
	private  String ptradeOldseqno;
	
	public String getPtradeOldseqno() {
		return ptradeOldseqno;
	}
	public void setPtradeOldseqno(String ptradeOldseqno) {
		this.ptradeOldseqno = ptradeOldseqno;
	}
	public Integer getMinPayout() {
		return minPayout;
	}
	public void setMinPayout(Integer minPayout) {
		this.minPayout = minPayout;
	}
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	
	public String getRouterDir() {
		return routerDir;
	}
	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}
	/**
	 * An Integer id, so null means unset and is distinct from 0.
	 */
	public Integer getPaymentId() {
		return paymentId;
	}
	public void setPaymentId(Integer paymentId) {
		this.paymentId = paymentId;
	}
	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}
	
	public String getAppmanageIcode() {
		return appmanageIcode;
	}
	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}
	public String getPartnerCode() {
		return partnerCode;
	}
	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
	
	
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public String getPtradeSeqno() {
		return ptradeSeqno;
	}
	public void setPtradeSeqno(String ptradeSeqno) {
		this.ptradeSeqno = ptradeSeqno;
	}
	
	public String getBusinessOrderno() {
		return businessOrderno;
	}
	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
	}
	public String getPtradeBatchno() {
		return ptradeBatchno;
	}
	public void setPtradeBatchno(String ptradeBatchno) {
		this.ptradeBatchno = ptradeBatchno;
	}
	public String getFchannelPmodeCode() {
		return fchannelPmodeCode;
	}
	public void setFchannelPmodeCode(String fchannelPmodeCode) {
		this.fchannelPmodeCode = fchannelPmodeCode;
	}
	public String getPaymentTecode() {
		return paymentTecode;
	}
	public void setPaymentTecode(String paymentTecode) {
		this.paymentTecode = paymentTecode;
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
	/**
	 * Returns the stored BigDecimal itself. Compare amounts with compareTo, because equals also
	 * checks scale: 10.0 and 10.00 are unequal by equals, yet compareTo returns 0.
	 */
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
	public String getOrderCurrency() {
		return orderCurrency;
	}
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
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
	/**
	 * Returns the stored Date reference, so a caller that runs setTime on it changes this record's
	 * submit time. The setter likewise keeps the caller's own object rather than a copy.
	 */
	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}
	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}
	/**
	 * The same sharing applies here: the getter and setter pass the one Date object around without
	 * copying it.
	 */
	public Date getGmtPaid() {
		return gmtPaid;
	}
	public void setGmtPaid(Date gmtPaid) {
		this.gmtPaid = gmtPaid;
	}
	/**
	 * Extension data is held as a single opaque String; this class neither parses nor validates
	 * its content.
	 */
	public String getPtradeExtension() {
		return ptradeExtension;
	}
	public void setPtradeExtension(String ptradeExtension) {
		this.ptradeExtension = ptradeExtension;
	}
	
}
