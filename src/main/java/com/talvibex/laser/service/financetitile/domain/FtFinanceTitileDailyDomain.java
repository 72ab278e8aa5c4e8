/*
 * Holds one day's Cr and De figures for a finance title, kept per tenant and currency, as a
 * BaseDomain that can be serialized. Its accessors only get and set fields, with no checks,
 * defaults or conversions. Any field never set stays null.
 */
package com.talvibex.laser.service.financetitile.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A FtFinanceTitileDaily as the service takes it in (save and update).
 */
public class FtFinanceTitileDailyDomain extends BaseDomain implements Serializable {
	/**
	 * A fixed version id keeps serialized instances compatible while the field set stays the same.
	 */
	private static final long serialVersionUID = 1L;

	private String currencyCode;
	private String currencyDirection;
	/**
	 * The faccountCr* fields hold the Cr side's balance, amount and count. Balances and amounts
	 * are BigDecimal, so money values keep their exact scale, while counts are Long.
	 */
	private BigDecimal faccountCrabalance;
	private BigDecimal faccountCramount;
	private Long faccountCrcount;
	/**
	 * The day is kept as a String, so this class neither checks nor converts its format.
	 */
	private String faccountDate;
	/**
	 * The faccountDe* fields mirror the Cr set for the De side.
	 */
	private BigDecimal faccountDeabalance;
	private BigDecimal faccountDeamount;
	private Long faccountDecount;
	private String financeTitileCode;
	private Integer financeTitileDailyId;
	private String financeTitileDailySqeno;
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

	public BigDecimal getFaccountCrabalance() {
		return faccountCrabalance;
	}

	public void setFaccountCrabalance(BigDecimal faccountCrabalance) {
		this.faccountCrabalance = faccountCrabalance;
	}

	public BigDecimal getFaccountCramount() {
		return faccountCramount;
	}

	public void setFaccountCramount(BigDecimal faccountCramount) {
		this.faccountCramount = faccountCramount;
	}

	/**
	 * Counts are boxed Longs and default to null. Code that unboxes them into long arithmetic
	 * without a null check would throw a NullPointerException.
	 */
	public Long getFaccountCrcount() {
		return faccountCrcount;
	}

	public void setFaccountCrcount(Long faccountCrcount) {
		this.faccountCrcount = faccountCrcount;
	}

	public String getFaccountDate() {
		return faccountDate;
	}

	public void setFaccountDate(String faccountDate) {
		this.faccountDate = faccountDate;
	}

	/**
	 * This BigDecimal also starts as null, so summing it with add needs a null check first.
	 */
	public BigDecimal getFaccountDeabalance() {
		return faccountDeabalance;
	}

	public void setFaccountDeabalance(BigDecimal faccountDeabalance) {
		this.faccountDeabalance = faccountDeabalance;
	}

	public BigDecimal getFaccountDeamount() {
		return faccountDeamount;
	}

	public void setFaccountDeamount(BigDecimal faccountDeamount) {
		this.faccountDeamount = faccountDeamount;
	}

	public Long getFaccountDecount() {
		return faccountDecount;
	}

	public void setFaccountDecount(Long faccountDecount) {
		this.faccountDecount = faccountDecount;
	}

	public String getFinanceTitileCode() {
		return financeTitileCode;
	}

	public void setFinanceTitileCode(String financeTitileCode) {
		this.financeTitileCode = financeTitileCode;
	}

	public Integer getFinanceTitileDailyId() {
		return financeTitileDailyId;
	}

	public void setFinanceTitileDailyId(Integer financeTitileDailyId) {
		this.financeTitileDailyId = financeTitileDailyId;
	}

	public String getFinanceTitileDailySqeno() {
		return financeTitileDailySqeno;
	}

	public void setFinanceTitileDailySqeno(String financeTitileDailySqeno) {
		this.financeTitileDailySqeno = financeTitileDailySqeno;
	}

	/**
	 * Together with financeTitileCode and faccountDate, this names the title and day the figures
	 * belong to.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
