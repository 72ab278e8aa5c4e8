/*
 * Carries one contract-edit record as private fields, each with a getter that returns the stored
 * value and a setter that stores its argument unchanged. Nothing validates, defaults, trims or
 * cross-checks values, so the bean holds whatever callers last set. Any consistency between
 * fields, such as contractBillcode and contractEditCode, must be kept by the code that fills it.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractEdit {
	/**
	 * No field has an initializer, so a fresh instance has every value null. A caller that unboxes
	 * contractEditId or dataState into an int before checking for null gets a
	 * NullPointerException.
	 */
	private String contractBillcode;
	private Integer contractEditId;
	private String contractEditPro;
	private String contractEditTb;
	private String contractEditTbno;
	private String contractEditValue;
	/**
	 * contractEditValue and contractEditValue1 are separate strings, and setting one never changes
	 * the other.
	 */
	private String contractEditValue1;

	private String contractEditCode;
	private Integer dataState;
	/**
	 * The Date setters keep the caller's object and the getters hand back that same object.
	 * Calling setTime on a Date read from getGmtCreate therefore also changes the value this bean
	 * holds.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;

	public String getContractEditCode() {
		return contractEditCode;
	}

	public void setContractEditCode(String contractEditCode) {
		this.contractEditCode = contractEditCode;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getContractEditId() {
		return contractEditId;
	}

	public void setContractEditId(Integer contractEditId) {
		this.contractEditId = contractEditId;
	}

	public String getContractEditPro() {
		return contractEditPro;
	}

	public void setContractEditPro(String contractEditPro) {
		this.contractEditPro = contractEditPro;
	}

	public String getContractEditTb() {
		return contractEditTb;
	}

	public void setContractEditTb(String contractEditTb) {
		this.contractEditTb = contractEditTb;
	}

	public String getContractEditTbno() {
		return contractEditTbno;
	}

	public void setContractEditTbno(String contractEditTbno) {
		this.contractEditTbno = contractEditTbno;
	}

	public String getContractEditValue() {
		return contractEditValue;
	}

	public void setContractEditValue(String contractEditValue) {
		this.contractEditValue = contractEditValue;
	}

	public String getContractEditValue1() {
		return contractEditValue1;
	}

	public void setContractEditValue1(String contractEditValue1) {
		this.contractEditValue1 = contractEditValue1;
	}
}
