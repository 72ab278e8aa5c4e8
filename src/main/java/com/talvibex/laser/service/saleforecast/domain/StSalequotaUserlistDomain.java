/*
 * Holds one record that pairs a salequotaUserlistCode with a salequotaListCode, along with a
 * quantity, three op-number strings, and state and timestamps. It repeats every property of
 * StSalequotaSserlistDomain under the same names and adds the list-side ones. The two classes are
 * unrelated types, so one cannot stand in for the other without copying each value across.
 */
package com.talvibex.laser.service.saleforecast.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Bean of the sales forecast service; the properties its callers get and set.
 */
public class StSalequotaUserlistDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Same name and type as the code field of StSalequotaListDomain, so a caller can match this
	 * record to a list entry by String.equals. Nothing here checks that such an entry exists.
	 */
	private String salequotaListCode;
	private String tenantCode;
	/**
	 * Compare with compareTo rather than equals, since 5.0 and 5.00 are unequal by equals.
	 */
	private BigDecimal salequotaListNum;
	private String salequotaListOpno;
	private String salequotaListOpno1;
	private String salequotaListOpno2;
	private Integer salequotaUserlistId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String salequotaUserlistCode;

	public String getSalequotaListCode() {
		return salequotaListCode;
	}

	public void setSalequotaListCode(String salequotaListCode) {
		this.salequotaListCode = salequotaListCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getSalequotaUserlistId() {
		return salequotaUserlistId;
	}

	public void setSalequotaUserlistId(Integer salequotaUserlistId) {
		this.salequotaUserlistId = salequotaUserlistId;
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

	public String getSalequotaUserlistCode() {
		return salequotaUserlistCode;
	}

	public void setSalequotaUserlistCode(String salequotaUserlistCode) {
		this.salequotaUserlistCode = salequotaUserlistCode;
	}
}
