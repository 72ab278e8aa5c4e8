/*
 * Holds a reorder record: its code, a state kept as a String rather than a number, the contract
 * bill code and tenant code, plus the common gmtCreate, gmtModified, memo and dataState fields.
 * The accessors only store and return references, so callers decide when each field is filled in,
 * and no field is derived from another. The class extends BaseDomain and is Serializable.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * OcReorderDomain: as the project service's callers pass it.
 */
public class OcReorderDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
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
	private String reorderCode;
	/**
	 * Kept as text, so state values match only on exact string content; "1" and "01" are different
	 * values here.
	 */
	private String orderState;

	public String getReorderCode() {
		return reorderCode;
	}

	public void setReorderCode(String reorderCode) {
		this.reorderCode = reorderCode;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}
	private String contractBillcode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
