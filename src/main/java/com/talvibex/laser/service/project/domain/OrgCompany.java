/*
 * Pairs a company code with its short name, plus the common gmtCreate, gmtModified, memo and
 * dataState fields, as a Serializable bean that does not extend BaseDomain. Setters accept any
 * value, including null, and getters return exactly what was set.
 */
package com.talvibex.laser.service.project.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * OrgCompany: as the project service's callers pass it.
 */
public class OrgCompany implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is a boxed Integer with no default, so it reads null until set.
	 */
	private Integer dataState;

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * ProProjectCskuDomain declares properties with these same names, companyCode and
	 * companyShortname.
	 */
	private String companyCode;
	private String companyShortname;

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}
}
