/*
 * Holds a flat record of string codes and names plus three BigDecimal quantities, each with a
 * getter that returns the stored reference and a setter that replaces it. Unlike the inner and
 * outer subset beans, it has no Integer or Date fields. No field has an initializer here, and
 * setters accept any value, null included.
 */
package com.talvibex.laser.service.virtualdepositor.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.math.BigDecimal;

/**
 * Bean of the virtualdepositor service; the properties its callers get and set.
 */
public class VdFaccountSubsetDomain extends BaseDomain {

	private String currencyCode;
	private String currencyDirection;
	/**
	 * Amount, portion and price are not linked. Setting portion 3 and price 5 leaves amount
	 * unchanged rather than making it 15, since no method multiplies them.
	 */
	private BigDecimal faccountAmount;
	/**
	 * faccountDirection and currencyDirection are free strings, with no check on their values or
	 * on each other.
	 */
	private String faccountDirection;
	private String faccountName;
	private String faccountNo;
	private BigDecimal faccountPortion;
	private BigDecimal faccountPrice;
	/**
	 * faccountSubsetNo and faccountNo are independent. Neither is generated or derived here, so
	 * each reads null until set.
	 */
	private String faccountSubsetNo;
	private String faccountTitileCode;
	private String fundType;
	/**
	 * Stored as given and never compared with anything in this class.
	 */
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

	public String getFaccountSubsetNo() {
		return faccountSubsetNo;
	}

	public void setFaccountSubsetNo(String faccountSubsetNo) {
		this.faccountSubsetNo = faccountSubsetNo;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
