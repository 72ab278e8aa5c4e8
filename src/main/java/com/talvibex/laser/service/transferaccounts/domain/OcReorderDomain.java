/*
 * Holds the values of one reorder entry as a plain bean: each private field has a getter and
 * setter that store and return it as given, with no checks, defaults or conversions, so every
 * field reads null until set.
 */
package com.talvibex.laser.service.transferaccounts.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.util.Date;

/**
 * Bean of the transferaccounts service; the properties its callers get and set.
 */
public class OcReorderDomain extends BaseDomain {

	private String contractBillcode;
	/**
	 * Integer, not int: it reads null until set, and unboxing that null into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Date fields keep the reference passed to the setter, and the getter hands the same object
	 * back, so changing that Date afterwards changes what this bean reports.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String msg;
	private String orderState;
	private String reorderCode;
	private String tenantCode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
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

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getOrderState() {
		return orderState;
	}

	public void setOrderState(String orderState) {
		this.orderState = orderState;
	}

	public String getReorderCode() {
		return reorderCode;
	}

	public void setReorderCode(String reorderCode) {
		this.reorderCode = reorderCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
