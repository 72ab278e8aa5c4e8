/*
 * Carries one record's contract and refund codes, recflow codes, a sequence value and two integer
 * state fields in a mutable bean. Accessors store and return values as given, and every property
 * starts null.
 */
package com.talvibex.laser.service.contract.model;

import java.util.Date;

/**
 * Bean of the contract service; the properties its callers get and set.
 */
public class OcRefundCtrl {
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String recflowCode;
	private String recflowNodeCode;
	private String recflowPprocessCode;
	private String refundCode;
	/**
	 * refundCtrlSeqno is a String, not a number, so sorting or comparing values compares text:
	 * "10".compareTo("9") is negative, so "10" sorts before "9".
	 */
	private String refundCtrlSeqno;
	/**
	 * refundCtrlUstate is a second Integer state kept apart from dataState; setting either leaves
	 * the other unchanged, and no range of values is enforced.
	 */
	private Integer refundCtrlUstate;
	private String tenantCode;
	/**
	 * contractBbillcode and contractBillcode are distinct properties despite the near-identical
	 * names, so copying to or from this bean by name has to keep them apart.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	/**
	 * A wrapper Integer id, null on a fresh bean; == between two ids compares references, so
	 * compare them with equals.
	 */
	private Integer refundCtrlId;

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

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public String getRecflowPprocessCode() {
		return recflowPprocessCode;
	}

	public void setRecflowPprocessCode(String recflowPprocessCode) {
		this.recflowPprocessCode = recflowPprocessCode;
	}

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	public String getRefundCtrlSeqno() {
		return refundCtrlSeqno;
	}

	public void setRefundCtrlSeqno(String refundCtrlSeqno) {
		this.refundCtrlSeqno = refundCtrlSeqno;
	}

	public Integer getRefundCtrlUstate() {
		return refundCtrlUstate;
	}

	public void setRefundCtrlUstate(Integer refundCtrlUstate) {
		this.refundCtrlUstate = refundCtrlUstate;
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

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public Integer getRefundCtrlId() {
		return refundCtrlId;
	}

	public void setRefundCtrlId(Integer refundCtrlId) {
		this.refundCtrlId = refundCtrlId;
	}
}
