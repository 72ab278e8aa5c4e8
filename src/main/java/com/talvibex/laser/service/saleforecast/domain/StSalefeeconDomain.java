/*
 * Holds ten nullable properties, four of them BigDecimal numbers, each behind a getter and setter
 * that store and return the reference unchanged. No scale, rounding or range is applied. A value
 * therefore keeps whatever scale the caller built it with, and may be negative or null.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSalefeeconDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tenantCode;
	private Integer salefeeconId;
	/**
	 * Boxed Integer: reading it into an int while unset throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salefeeconCode;
	/**
	 * BigDecimal.equals counts scale, so 1.0 and 1.00 are unequal by equals while compareTo
	 * returns 0; compare these amounts with compareTo.
	 */
	private BigDecimal salefeeconMonthNumf;
	private BigDecimal salefeeconMonthNuma;
	/**
	 * BigDecimal is immutable, so handing out the stored instance lets no caller change it in
	 * place. Arithmetic such as add returns a new object, which must be passed to the setter to
	 * change the property.
	 */
	private BigDecimal salefeeconNums;
	private BigDecimal salefeeconNumu;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSalefeeconId() {
		return salefeeconId;
	}

	public void setSalefeeconId(Integer salefeeconId) {
		this.salefeeconId = salefeeconId;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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

	public String getSalefeeconCode() {
		return salefeeconCode;
	}

	public void setSalefeeconCode(String salefeeconCode) {
		this.salefeeconCode = salefeeconCode;
	}

	public BigDecimal getSalefeeconMonthNumf() {
		return salefeeconMonthNumf;
	}

	public void setSalefeeconMonthNumf(BigDecimal salefeeconMonthNumf) {
		this.salefeeconMonthNumf = salefeeconMonthNumf;
	}

	public BigDecimal getSalefeeconMonthNuma() {
		return salefeeconMonthNuma;
	}

	public void setSalefeeconMonthNuma(BigDecimal salefeeconMonthNuma) {
		this.salefeeconMonthNuma = salefeeconMonthNuma;
	}

	public BigDecimal getSalefeeconNums() {
		return salefeeconNums;
	}

	public void setSalefeeconNums(BigDecimal salefeeconNums) {
		this.salefeeconNums = salefeeconNums;
	}

	public BigDecimal getSalefeeconNumu() {
		return salefeeconNumu;
	}

	public void setSalefeeconNumu(BigDecimal salefeeconNumu) {
		this.salefeeconNumu = salefeeconNumu;
	}
}
