/*
 * Holds one salefeecon row: its code, id, tenant, state, timestamps and four BigDecimal amounts,
 * each stored and returned unchanged. No amount is computed from another here. All of them start
 * null, so code that adds them must deal with null first or get a NullPointerException.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSalefeecon {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salefeeconCode;
	private String tenantCode;
	/**
	 * BigDecimal arithmetic keeps scale: 100.50 plus 20 gives 120.50. equals treats 120.5 and
	 * 120.50 as different while compareTo returns 0, so compare these amounts with compareTo.
	 */
	private BigDecimal salefeeconMonthNumf;
	private BigDecimal salefeeconMonthNuma;
	private BigDecimal salefeeconNums;
	private BigDecimal salefeeconNumu;
	/**
	 * Integer id, null until set; unboxing a null into an int throws NullPointerException.
	 */
	private Integer salefeeconId;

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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getSalefeeconId() {
		return salefeeconId;
	}

	public void setSalefeeconId(Integer salefeeconId) {
		this.salefeeconId = salefeeconId;
	}
}
