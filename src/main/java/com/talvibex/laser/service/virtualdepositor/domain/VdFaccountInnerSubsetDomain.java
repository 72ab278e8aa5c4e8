/*
 * Holds one flat record of string codes and names, three BigDecimal quantities, two Integer fields
 * and two Date stamps, each with a getter that returns the stored reference and a setter that
 * overwrites it. No field has an initializer or default in this class, so every getter returns
 * null until its setter runs, and no setter checks its argument. VdFaccountInnerSubsetReDomain
 * extends this class without adding members, and VdFaccountInnerReDomain keeps a list of those
 * subclass objects.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountInnerSubsetDomain extends BaseDomain {

	private String currencyCode;
	private String currencyDirection;
	/**
	 * Integer rather than int, so it stays null until set, and unboxing it into an int while null
	 * throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Amount, portion and price are three separate BigDecimal values. No method here computes or
	 * checks one from the others, so setting portion leaves amount as it was.
	 */
	private BigDecimal faccountAmount;
	private String faccountDirection;
	/**
	 * Stored exactly as given. Nothing in this class compares it with any other object, so any
	 * match with a related record has to be kept by the code that fills the bean.
	 */
	private String faccountInnerNo;
	private Integer faccountInnerSubsetId;
	private String faccountInnerSubsetNo;
	private String faccountName;
	private String faccountNo;
	private BigDecimal faccountPortion;
	private BigDecimal faccountPrice;
	private String faccountTitileCode;
	private String fundType;
	/**
	 * The Date setters keep the caller's object, and the getters return that same object. Mutating
	 * a Date after setting it, or one obtained from a getter, therefore changes this bean's value
	 * too.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getCurrencyDirection() {
		return currencyDirection;
	}

	public void setCurrencyDirection(String currencyDirection) {
		this.currencyDirection = currencyDirection;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getFaccountDirection() {
		return faccountDirection;
	}

	public void setFaccountDirection(String faccountDirection) {
		this.faccountDirection = faccountDirection;
	}

	public String getFaccountInnerNo() {
		return faccountInnerNo;
	}

	public void setFaccountInnerNo(String faccountInnerNo) {
		this.faccountInnerNo = faccountInnerNo;
	}

	public Integer getFaccountInnerSubsetId() {
		return faccountInnerSubsetId;
	}

	public void setFaccountInnerSubsetId(Integer faccountInnerSubsetId) {
		this.faccountInnerSubsetId = faccountInnerSubsetId;
	}

	public String getFaccountInnerSubsetNo() {
		return faccountInnerSubsetNo;
	}

	public void setFaccountInnerSubsetNo(String faccountInnerSubsetNo) {
		this.faccountInnerSubsetNo = faccountInnerSubsetNo;
	}

	public String getFaccountName() {
		return faccountName;
	}

	public void setFaccountName(String faccountName) {
		this.faccountName = faccountName;
	}

	public String getFaccountNo() {
		return faccountNo;
	}

	public void setFaccountNo(String faccountNo) {
		this.faccountNo = faccountNo;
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

	public String getFaccountTitileCode() {
		return faccountTitileCode;
	}

	public void setFaccountTitileCode(String faccountTitileCode) {
		this.faccountTitileCode = faccountTitileCode;
	}

	public String getFundType() {
		return fundType;
	}

	public void setFundType(String fundType) {
		this.fundType = fundType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
