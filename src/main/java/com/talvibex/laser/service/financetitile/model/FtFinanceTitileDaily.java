/*
 * Plain bean for one daily record of a finance titile: seventeen private properties with getters
 * and setters, no logic and no checks. Amounts and balances are BigDecimal, counts are Long and
 * the day is a String. BaseFtFinanceTitileService's near-date lookup puts its day string under the
 * key faccountDate, the same name as the property here, and gets this type back from its mapper.
 */
package com.talvibex.laser.service.financetitile.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One row of table ft_finance_titile_daily; the properties its service reads and writes.
 */
public class FtFinanceTitileDaily {
	/**
	 * Currency code and direction are plain Strings, and nothing in the bean limits their values.
	 */
	private String currencyCode;
	private String currencyDirection;
	private Integer dataState;
	/**
	 * The credit and debit balances and amounts are BigDecimal; compare them with compareTo,
	 * because equals also weighs scale, so 5.0 and 5.00 are not equal yet compare as 0.
	 * BaseFtFinanceTitileService.gtZero uses compareTo and treats null as not above zero.
	 */
	private BigDecimal faccountCrabalance;
	private BigDecimal faccountCramount;
	/**
	 * Long rather than Integer, so a count past Integer.MAX_VALUE (2147483647) still fits.
	 */
	private Long faccountCrcount;
	/**
	 * The day is kept as text. The near-date lookup expects yyyy-MM-dd, and text in that
	 * fixed-width, zero-padded form sorts in day order.
	 */
	private String faccountDate;
	private BigDecimal faccountDeabalance;
	private BigDecimal faccountDeamount;
	private Long faccountDecount;
	private String financeTitileCode;
	private Integer financeTitileDailyId;
	private String financeTitileDailySqeno;
	/**
	 * The Date getters and setters share the object, not a copy.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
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
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
