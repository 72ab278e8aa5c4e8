/*
 * Holds one record's codes, id, state and timestamps in private fields, with plain getters and
 * setters and no checks. Every field is null until set.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcSettlList {
	/**
	 * This field has the same name as a field in OcSettl, but no link between the two objects is
	 * kept or checked here.
	 */
	private String settlCode;

	/**
	 * This String is stored verbatim, with no format or existence check.
	 */
	private String contractBillcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String settlListCode;
	/**
	 * This is a boxed Integer, null until set, and unboxing it then throws NullPointerException.
	 */
	private Integer settlListId;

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

	public String getSettlListCode() {
		return settlListCode;
	}

	public void setSettlListCode(String settlListCode) {
		this.settlListCode = settlListCode;
	}

	public Integer getSettlListId() {
		return settlListId;
	}

	public void setSettlListId(Integer settlListId) {
		this.settlListId = settlListId;
	}

	public String getSettlCode() {
		return settlCode;
	}

	public void setSettlCode(String settlCode) {
		this.settlCode = settlCode;
	}
}
