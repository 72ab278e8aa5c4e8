/*
 * Plain mutable record of six properties, each with a getter and setter and no logic, so all of
 * them read null until set.
 */
package com.talvibex.laser.service.salesplan.model;

import java.util.Date;

/**
 * Row of the sales plan service; the properties its callers get and set.
 */
public class SpScontractSettl {
	/**
	 * dataState is a boxed Integer, so null and 0 are distinct, and unboxing an unset value throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String scontractSettlBillcode;
	private String tenantCode;
	/**
	 * The id is also boxed and stays null until assigned. The bill code beside it is stored as
	 * given, with no format check.
	 */
	private Integer scontractSettlId;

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

	public String getScontractSettlBillcode() {
		return scontractSettlBillcode;
	}

	public void setScontractSettlBillcode(String scontractSettlBillcode) {
		this.scontractSettlBillcode = scontractSettlBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getScontractSettlId() {
		return scontractSettlId;
	}

	public void setScontractSettlId(Integer scontractSettlId) {
		this.scontractSettlId = scontractSettlId;
	}
}
