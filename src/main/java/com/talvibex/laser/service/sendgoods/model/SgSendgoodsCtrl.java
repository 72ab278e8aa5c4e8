/*
 * Holds one record's values as a mutable bean with pass-through getters and setters and no
 * validation. It keeps both dataState and oldDataState, but no setter copies one into the other,
 * so a caller that needs the previous state must read dataState and pass it to setOldDataState
 * before overwriting it.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsCtrl implements Serializable {

	/**
	 * Fixed at 1; keep it unchanged when adding fields, or earlier serialized instances stop
	 * deserializing.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A String, not a number, so ordering by it is lexical: "10" sorts before "9" under compareTo.
	 */
	private String sendgoodsCtrlSeqno;
	private String recflowNodeCode;
	private String recflowCode;
	private String tenantCode;
	/**
	 * Boxed Integer distinct from dataState; both start null and each changes only through its own
	 * setter.
	 */
	private Integer sendgoodsCtrlUstate;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private Integer sendgoodsCtrlId;
	private String sendgoodsCtrlCode;
	private String memo;
	private String recflowPprocessCode;
	/**
	 * contractBillcode and contractBbillcode are separate fields with no link in this class, so
	 * setting one leaves the other as it was.
	 */
	private String contractBillcode;
	private String contractBbillcode;
	private String sendgoodsCode;
	/**
	 * Example of the required order: with dataState 1, call setOldDataState(getDataState()) then
	 * setDataState(2); reversing the two calls stores 2 in both fields.
	 */
	private Integer oldDataState;

	public String getSendgoodsCtrlSeqno() {
		return sendgoodsCtrlSeqno;
	}

	public void setSendgoodsCtrlSeqno(String sendgoodsCtrlSeqno) {
		this.sendgoodsCtrlSeqno = sendgoodsCtrlSeqno;
	}

	public String getRecflowNodeCode() {
		return recflowNodeCode;
	}

	public void setRecflowNodeCode(String recflowNodeCode) {
		this.recflowNodeCode = recflowNodeCode;
	}

	public String getRecflowCode() {
		return recflowCode;
	}

	public void setRecflowCode(String recflowCode) {
		this.recflowCode = recflowCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsCtrlUstate() {
		return sendgoodsCtrlUstate;
	}

	public void setSendgoodsCtrlUstate(Integer sendgoodsCtrlUstate) {
		this.sendgoodsCtrlUstate = sendgoodsCtrlUstate;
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

	public Integer getSendgoodsCtrlId() {
		return sendgoodsCtrlId;
	}

	public void setSendgoodsCtrlId(Integer sendgoodsCtrlId) {
		this.sendgoodsCtrlId = sendgoodsCtrlId;
	}

	public String getSendgoodsCtrlCode() {
		return sendgoodsCtrlCode;
	}

	public void setSendgoodsCtrlCode(String sendgoodsCtrlCode) {
		this.sendgoodsCtrlCode = sendgoodsCtrlCode;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getRecflowPprocessCode() {
		return recflowPprocessCode;
	}

	public void setRecflowPprocessCode(String recflowPprocessCode) {
		this.recflowPprocessCode = recflowPprocessCode;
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

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
	}
}
