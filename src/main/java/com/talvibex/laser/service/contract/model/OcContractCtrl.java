/*
 * Holds one control record for a contract as a mutable bean: an Integer id, two bill-code strings,
 * flow, node and process codes, a sequence number, plus tenant, state and timestamp fields. Each
 * accessor only reads or overwrites its own field, so nothing checks that the flow and node codes
 * fit together.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcContractCtrl {
	/**
	 * contractBbillcode and contractBillcode are two separate fields with separate accessors;
	 * setting one never changes the other.
	 */
	private String contractBbillcode;
	/**
	 * contractCtrlId is a nullable Integer, unlike the Long ids used by the approval beans.
	 */
	private Integer contractCtrlId;

	/**
	 * cflowCode has the same name and type as the field in OcCflow, but no link between them is
	 * checked here.
	 */
	private String cflowCode;
	private String cflowNodeCode;
	private String contractBillcode;
	/**
	 * contractCtrlSeqno is a String, so sorting by it is by text: "10" comes before "9" under
	 * String.compareTo.
	 */
	private String contractCtrlSeqno;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String tenantCode;
	private String cflowPprocessCode;

	public String getCflowCode() {
		return cflowCode;
	}

	public void setCflowCode(String cflowCode) {
		this.cflowCode = cflowCode;
	}

	public String getCflowNodeCode() {
		return cflowNodeCode;
	}

	public void setCflowNodeCode(String cflowNodeCode) {
		this.cflowNodeCode = cflowNodeCode;
	}

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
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

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public Integer getContractCtrlId() {
		return contractCtrlId;
	}

	public void setContractCtrlId(Integer contractCtrlId) {
		this.contractCtrlId = contractCtrlId;
	}

	/**
	 * The process code is set on its own and is not compared with cflowCode or cflowNodeCode.
	 */
	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}
}
