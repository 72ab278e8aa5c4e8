/*
 * Carries the inputs of a payment request as a mutable JavaBean: identifying codes, operator
 * details, BigDecimal amounts, a submit time and routing values, each read and written through its
 * own getter and setter. Unlike MmMerber, no setter here trims or checks its argument, so strings
 * keep any surrounding whitespace and every field accepts null.
 */
package com.talvibex.laser.html.payment.bean;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Relies on the implicit no-argument constructor, so every field starts null, including the
 * BigDecimal amounts. Arithmetic on a getter result therefore needs a null check first.
 */
public class PaPaymentDomain {
	//商户编码
	private String appmanageIcode;
    //合作方编号
    private String partnerCode ;
    /**
     * Stored exactly as passed, with no trimming, so " T1" and "T1" are kept as different values.
     */
    private String tenantCode;
    //商户
    private String merchantCode ;
    //业务订单号
    private String businessOrderno ;
    /** 渠道支付方式   */
    private String fchannelPmodeCode ;
    /**  支付方法   */
    private String paymentTecode ;
    /**   AG间所指的客户IP为传入字段   */
    private String paymentLocation ;
    /**   备注   */
    private String paymentMemo ;
    /**   操作人   */
    private String paymentOperator ;
    /** 操作用户   */
    private String opuserCode ;
    /**   操作用户名称   */
    private String opuserName ;
    /**  交易类型  */
    private String ptradeType ;
    /**   交易金额   */
    private BigDecimal orderAmount ;
    /**   交易份额   */
    private BigDecimal orderPortion ;
    /**  委托价金额    */
    private BigDecimal orderPrice ;
    /**   交易币种   */
    private String orderCurrency ;
    /**   交易费用   */
    private BigDecimal ptradeFee ;
    
    /** 提交时间 */
    private Date gmtPaySubmit ;
    /** 支付返回URL*/
    private String paymentReturnurl;
    /**  渠道独立应用标识 */
    private String appId;
    /** 路由目录   */
    private String routerDir; 
    //支付渠道功能编号
    private String  fchannelCode;
    /**扩展字段*/
    private String  extra;
    
    public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	public String getExtra() {
		return extra;
	}

	/**
	 * extra is a free-form String; this class neither parses nor validates its content.
	 */
	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getPaymentReturnurl() {
		return paymentReturnurl;
	}

	public void setPaymentReturnurl(String paymentReturnurl) {
		this.paymentReturnurl = paymentReturnurl;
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

	public String getBusinessOrderno() {
		return businessOrderno;
	}

	public void setBusinessOrderno(String businessOrderno) {
		this.businessOrderno = businessOrderno;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	/**
	 * BigDecimal keeps its scale, so an amount set as 10.5 and one set as 10.50 are not equal
	 * under equals, although compareTo returns 0 for them. The setter stores whichever scale the
	 * caller passed.
	 */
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

	/**
	 * The currency is plain text; nothing here ties it to the amounts or to any list of codes.
	 */
	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public BigDecimal getPtradeFee() {
		return ptradeFee;
	}

	/**
	 * The fee is held apart from orderAmount; nothing here adds it, subtracts it or checks it
	 * against the amount.
	 */
	public void setPtradeFee(BigDecimal ptradeFee) {
		this.ptradeFee = ptradeFee;
	}

	

	public Date getGmtPaySubmit() {
		return gmtPaySubmit;
	}

	/**
	 * Keeps the caller's Date object rather than a copy, so changing that object afterwards
	 * changes the submit time held here.
	 */
	public void setGmtPaySubmit(Date gmtPaySubmit) {
		this.gmtPaySubmit = gmtPaySubmit;
	}

	public String getAppId() {
		return appId;
	}

	/**
	 * Stored as given; nothing here links it to appmanageIcode or to the other codes.
	 */
	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getRouterDir() {
		return routerDir;
	}

	/**
	 * Last setter; like the rest, it stores the value unchanged and accepts null.
	 */
	public void setRouterDir(String routerDir) {
		this.routerDir = routerDir;
	}
}
