/*
 * Carries one account record as a flat bean in which every field, including timestamps, price,
 * amount and portion, is a String. The accessors only read or replace the stored value, so no
 * conversion, defaulting or cross-field consistency check happens here. Callers must parse numeric
 * and date values themselves and should expect null for anything that was never set.
 */
package com.talvibex.laser.api.domain;

import com.talvibex.laser.api.LaserObject;

public class VdFaccountInfo extends LaserObject {

	/**
	 * Fixed serialization id, kept unchanged so stored or transmitted instances still deserialize
	 * when the class is serializable through LaserObject.
	 */
	private static final long serialVersionUID = -3030278866058351314L;
	
	/**
	 * Modification and creation times are plain text with no enforced format, so comparing them as
	 * strings orders them correctly only if every writer uses the same fixed-width format.
	 */
	private String gmtModified;
	
	private String currencyCode;

	private String gmtCreate;

	private String memo;
	
	private String faccountOuterName;
	
	private String faccountTitileCode;
	
	/**
	 * Price and amount are independent strings; nothing here derives one from the other or checks
	 * that they agree with faccountPortion.
	 */
	private String faccountPrice;
	
	private String faccountAmount;
	
	private String faccountType;
	
	private String tenantCode;
	
	private String currencyDirection;
	
	private String faccountOuterNo;
	
	private String faccountDirection;
	
	private String fundType;
	
	private String faccountAttribute;
	
	private String faccountLevel;
	
	private String faccountReqno;
	
	private String faccountPortion;

	private String merchantCode;
	/**账目状态 */
	private String dataState;
	/** the image of the pay channel the account is shown with (the order page's checkout sets it) */
	private String fchannelBankImgurl;
	

	public String getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(String gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(String gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getFaccountOuterName() {
		return faccountOuterName;
	}

	public void setFaccountOuterName(String faccountOuterName) {
		this.faccountOuterName = faccountOuterName;
	}

	public String getFaccountPrice() {
		return faccountPrice;
	}

	public void setFaccountPrice(String faccountPrice) {
		this.faccountPrice = faccountPrice;
	}

	/**
	 * The accessor names keep the field's spelling, so bean-property or reflection-based mapping
	 * sees the property as faccountTitileCode.
	 */
	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFaccountType() {
		return faccountType;
	}

	public void setFaccountType(String faccountType) {
		this.faccountType = faccountType;
	}

	public String getFaccountAmount() {
		return faccountAmount;
	}

	/**
	 * Stores the amount text as given, so "10.50" and "10.5" remain different strings and compare
	 * unequal with equals.
	 */
	public void setFaccountAmount(String faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getFaccountOuterNo() {
		return faccountOuterNo;
	}

	public void setFaccountOuterNo(String faccountOuterNo) {
		this.faccountOuterNo = faccountOuterNo;
	}

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountAttribute() {
		return faccountAttribute;
	}

	public void setFaccountAttribute(String faccountAttribute) {
		this.faccountAttribute = faccountAttribute;
	}

	public String getFaccountLevel() {
		return faccountLevel;
	}

	public void setFaccountLevel(String faccountLevel) {
		this.faccountLevel = faccountLevel;
	}

	public String getFaccountReqno() {
		return faccountReqno;
	}

	public void setFaccountReqno(String faccountReqno) {
		this.faccountReqno = faccountReqno;
	}

	public String getDataState() {
		return dataState;
	}

	/**
	 * Any string is accepted as the state; this class does not restrict the allowed values.
	 */
	public void setDataState(String dataState) {
		this.dataState = dataState;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getFaccountPortion() {
		return faccountPortion;
	}

	public void setFaccountPortion(String faccountPortion) {
		this.faccountPortion = faccountPortion;
	}
	
	
	
	/**
	 * Returns the stored value unchanged, or null until the setter runs; no URL validation happens
	 * here.
	 */
	public String getFchannelBankImgurl() {
		return fchannelBankImgurl;
	}

	public void setFchannelBankImgurl(String fchannelBankImgurl) {
		this.fchannelBankImgurl = fchannelBankImgurl;
	}
}
