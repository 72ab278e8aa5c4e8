/*
 * Holds six values in private fields. Each value is read and written only through its getter and
 * setter, with no validation, defaults or derived values, so a new instance reports null for every
 * property until it is set.
 */
package com.talvibex.laser.service.distribution.model;

import java.util.Date;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class DisContractPmgoods {
	private String contractPmgoodsBillcode;
	/**
	 * This is an Integer rather than an int, so an unset id is null, and unboxing it into an int
	 * throws a NullPointerException.
	 */
	private Integer contractPmgoodsId;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}

	public Integer getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	public void setContractPmgoodsId(Integer contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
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

	/**
	 * The caller's Date is stored by reference, not copied, so changing that Date later also
	 * changes what getGmtCreate returns.
	 */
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
}
