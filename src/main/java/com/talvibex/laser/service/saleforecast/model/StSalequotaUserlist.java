/*
 * Holds one salequota userlist row as eleven private fields with plain getters and setters that
 * store and return values unchanged. It carries salequotaListCode with the same name and type as
 * StSalequotaList's code, along with its own salequotaListNum and three Opno strings. Nothing here
 * keeps these in step with any StSalequotaList.
 */
package com.talvibex.laser.service.saleforecast.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaUserlist {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salequotaUserlistCode;
	private String tenantCode;
	private String salequotaListCode;
	/**
	 * salequotaListNum is BigDecimal, so compare it with compareTo, since equals treats 3 and 3.00
	 * as different.
	 */
	private BigDecimal salequotaListNum;
	private String salequotaListOpno;
	private String salequotaListOpno1;
	private String salequotaListOpno2;
	private Integer salequotaUserlistId;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date object itself, so changing it through setTime alters this row's
	 * creation time too.
	 */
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

	public String getSalequotaUserlistCode() {
		return salequotaUserlistCode;
	}

	public void setSalequotaUserlistCode(String salequotaUserlistCode) {
		this.salequotaUserlistCode = salequotaUserlistCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSalequotaListCode() {
		return salequotaListCode;
	}

	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}

	public BigDecimal getSalequotaListNum() {
		return salequotaListNum;
	}

	public void setSalequotaListNum(BigDecimal salequotaListNum) {
		this.salequotaListNum = salequotaListNum;
	}

	public String getSalequotaListOpno() {
		return salequotaListOpno;
	}

	public void setSalequotaListOpno(String salequotaListOpno) {
		this.salequotaListOpno = salequotaListOpno;
	}

	public String getSalequotaListOpno1() {
		return salequotaListOpno1;
	}

	public void setSalequotaListOpno1(String salequotaListOpno1) {
		this.salequotaListOpno1 = salequotaListOpno1;
	}

	public String getSalequotaListOpno2() {
		return salequotaListOpno2;
	}

	public void setSalequotaListOpno2(String salequotaListOpno2) {
		this.salequotaListOpno2 = salequotaListOpno2;
	}

	/**
	 * Integer id, so unboxing a row whose id was never set throws NullPointerException.
	 */
	public Integer getSalequotaUserlistId() {
		return salequotaUserlistId;
	}

	public void setSalequotaUserlistId(Integer salequotaUserlistId) {
		this.salequotaUserlistId = salequotaUserlistId;
	}
}
