/*
 * Holds thirteen properties: the codes, an Integer id and dataState, two Dates, skuNo, two further
 * Strings, and three BigDecimal values (dgmcnumMin, dgmcnumMax and dgmcnumPrice). Instances can be
 * held in DisDgmcnum's disDgmcnumlistList, and their dgmcnumCode field has the same name as
 * DisDgmcnum's own code field. The accessors store and return values with no checks.
 */
package com.talvibex.laser.service.distribution.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisDgmcnumlist {
	private Integer dataState;
	private String dgmcnumCode;
	/**
	 * Nothing requires dgmcnumMin to be at or below dgmcnumMax. When testing a value against them,
	 * use compareTo. For example, with a minimum of 10 and a maximum of 50, a value of 10.00 gives
	 * compareTo results of 0 and -1, while 10.00 equals 10 would be false.
	 */
	private BigDecimal dgmcnumMax;
	private BigDecimal dgmcnumMin;
	private String dgmcnumOrg;
	/**
	 * The price is stored as passed, scale included, so 9.9 and 9.90 are different under equals.
	 * Equality checks should therefore use compareTo.
	 */
	private BigDecimal dgmcnumPrice;
	private String dgmcnumPro;
	private String dgmcnumlistCode;
	private Integer dgmcnumlistId;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getDgmcnumCode() {
		return dgmcnumCode;
	}

	public void setDgmcnumCode(String dgmcnumCode) {
		this.dgmcnumCode = dgmcnumCode;
	}

	public BigDecimal getDgmcnumMax() {
		return dgmcnumMax;
	}

	public void setDgmcnumMax(BigDecimal dgmcnumMax) {
		this.dgmcnumMax = dgmcnumMax;
	}

	public BigDecimal getDgmcnumMin() {
		return dgmcnumMin;
	}

	public void setDgmcnumMin(BigDecimal dgmcnumMin) {
		this.dgmcnumMin = dgmcnumMin;
	}

	public String getDgmcnumOrg() {
		return dgmcnumOrg;
	}

	public void setDgmcnumOrg(String dgmcnumOrg) {
		this.dgmcnumOrg = dgmcnumOrg;
	}

	public BigDecimal getDgmcnumPrice() {
		return dgmcnumPrice;
	}

	public void setDgmcnumPrice(BigDecimal dgmcnumPrice) {
		this.dgmcnumPrice = dgmcnumPrice;
	}

	public String getDgmcnumPro() {
		return dgmcnumPro;
	}

	public void setDgmcnumPro(String dgmcnumPro) {
		this.dgmcnumPro = dgmcnumPro;
	}

	public String getDgmcnumlistCode() {
		return dgmcnumlistCode;
	}

	public void setDgmcnumlistCode(String dgmcnumlistCode) {
		this.dgmcnumlistCode = dgmcnumlistCode;
	}

	public Integer getDgmcnumlistId() {
		return dgmcnumlistId;
	}

	public void setDgmcnumlistId(Integer dgmcnumlistId) {
		this.dgmcnumlistId = dgmcnumlistId;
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

	/**
	 * skuNo is declared after the other accessors, which has no effect on behaviour. It starts
	 * null like the rest.
	 */
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}
}
