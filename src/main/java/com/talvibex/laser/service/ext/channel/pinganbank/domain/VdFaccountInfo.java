/*
 * Holds one fund balance record for a merchant: identifiers, currency and classification codes,
 * amount, portion and unit value as BigDecimal, plus tenant, request number, timestamps and a
 * state flag. Instances are filled through setters and read through getters. Most String setters
 * trim surrounding whitespace and keep null as null, so those codes are stored without leading or
 * trailing spaces. Numeric and date fields are stored exactly as passed, with no scaling or
 * copying.
 */
package com.talvibex.laser.service.ext.channel.pinganbank.domain;

import java.math.BigDecimal;
import java.util.Date;

public class VdFaccountInfo {
	//资金编号
	private String faccountOuterNo;
	//资金名称
	private String faccountOuterName;
	//用户编号
	private String merchantCode;
	//用户名称
	private String merchantName;
	//资金类型
	private String faccountTitileCode;
	//币种
	private String currencyCode;
	//币种方向
	private String currencyDirection;
	//资金属性
	private String faccountAttribute;
	//资金类别
	private String faccountType;
	//资金等级
	private String faccountLevel;
	//资金方向
	private String faccountDirection;
	//资金余额
	private BigDecimal faccountAmount;
	//资金份额
	private BigDecimal faccountPortion;
	//单位净值
	private BigDecimal faccountPrice;
	/**
	 * Free-text note, trimmed by its setter like the code fields.
	 */
	private String memo;
	//请求编号
	private String faccountReqno;
	//店铺编码
	private String tenantCode;
	/**
	 * Creation and last-change times, held as the Date objects passed to the setters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * State flag kept as an Integer, so it reads as null until set; its setter applies no range
	 * check.
	 */
	private Integer dataState;
	//用户类型
	private String fundType;
	//用户名称
	private String employeeName;
	/**
	 * Leaves every field null, so callers must set each value they need before reading it.
	 */
	public VdFaccountInfo() {
	}





	/**
	 * Unlike most String setters here, fundType and employeeName are stored exactly as given,
	 * without trimming.
	 */
	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}
	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		// Null stays null; otherwise surrounding whitespace is removed, so " A01 " is stored as
		// "A01".
		this.faccountOuterNo = faccountOuterNo == null ? null : faccountOuterNo.trim();
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName == null ? null : faccountOuterName.trim();
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode == null ? null : merchantCode.trim();
	}

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode == null ? null : faccountTitileCode.trim();
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode == null ? null : currencyCode.trim();
	}

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection == null ? null : currencyDirection.trim();
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute == null ? null : faccountAttribute.trim();
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType == null ? null : faccountType.trim();
	}

	public String getFaccountLevel() {
		return faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel == null ? null : faccountLevel.trim();
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection == null ? null : faccountDirection.trim();
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	/**
	 * The amount keeps whatever scale and sign the caller gives, since nothing here rounds or
	 * checks it; portion and price are handled the same way.
	 */
	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public BigDecimal getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(BigDecimal faccountPortion) {
		this.faccountPortion = faccountPortion;
	}

	public BigDecimal getFaccountPrice() {
		return faccountPrice;
	}

	public void setFaccountPrice(BigDecimal faccountPrice) {
		this.faccountPrice = faccountPrice;
	}

	public String getFaccountReqno() {
		return faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno == null ? null : faccountReqno.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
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
		this.dataState=dataState;
	}

	public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Stored untrimmed, so a name read back keeps any surrounding spaces it was given with.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
}
