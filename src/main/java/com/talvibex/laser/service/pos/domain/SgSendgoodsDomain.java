/*
 * Holds one SgSendgoods record as a mutable bean that extends BaseDomain, with nine private
 * fields, each reached only through a plain getter and setter that store and return the value
 * unchanged. Nothing is validated, defaulted or derived, so every field declared here starts null.
 * No method reads or changes any field but its own.
 */
package com.talvibex.laser.service.pos.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** The SgSendgoods fields as a service call passes them. */
public class SgSendgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so Java serialization treats streams written before and after a field change as
	 * the same class; fields missing from a stream read back as null.
	 */
	private static final long serialVersionUID = 1L;

	private String tenantCode;
	private String sendgoodsCode;
	private String packageBillno;
	private String contractBillcode;
	private String contractBbillcode;
	/**
	 * A wrapper rather than int, so it can be null; unboxing a null value into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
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
}
