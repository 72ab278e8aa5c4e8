/*
 * Carries sixteen independent properties (ten strings, four Integers, two Dates) on top of
 * BaseDomain, each behind a getter and setter that store and return the value unchanged. No code
 * here links one field to another: dataState is never copied into oldDataState and gmtModified is
 * never stamped, so whoever fills the object must set each field it needs.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsCtrlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String recflowCode;
	private String recflowNodeCode;
	private String recflowPprocessCode;
	/**
	 * Held as a String, so if compared as text "10" comes before "9".
	 */
	private String sendgoodsCtrlSeqno;
	private Integer dataState;
	/**
	 * Separate from dataState: setting either one leaves the other unchanged.
	 */
	private Integer oldDataState;
	private String tenantCode;
	private String contractBillcode;
	/**
	 * contractBbillcode and contractBillcode are distinct fields with distinct accessors; mixing
	 * up the getter names reads the wrong one.
	 */
	private String contractBbillcode;
	/**
	 * Boxed Integer: null when unset, and unboxing null to int throws NullPointerException.
	 */
	private Integer sendgoodsCtrlId;
	private String sendgoodsCode;
	/**
	 * Any Integer, including null, is accepted, with no range check.
	 */
	private Integer sendgoodsCtrlUstate;
	private Date gmtCreate;
	/**
	 * Dates are stored by reference, not copied, so later changes to the passed Date show through
	 * the getter.
	 */
	private Date gmtModified;
	private String sendgoodsCtrlCode;
	private String memo;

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

	public String getSendgoodsCtrlSeqno() {
		return sendgoodsCtrlSeqno;
	}

	public void setSendgoodsCtrlSeqno(String sendgoodsCtrlSeqno) {
		this.sendgoodsCtrlSeqno = sendgoodsCtrlSeqno;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Integer getOldDataState() {
		return oldDataState;
	}

	public void setOldDataState(Integer oldDataState) {
		this.oldDataState = oldDataState;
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

	public String getContractBbillcode() {
		return contractBbillcode;
	}

	public void setContractBbillcode(String contractBbillcode) {
		this.contractBbillcode = contractBbillcode;
	}

	public Integer getSendgoodsCtrlId() {
		return sendgoodsCtrlId;
	}

	public void setSendgoodsCtrlId(Integer sendgoodsCtrlId) {
		this.sendgoodsCtrlId = sendgoodsCtrlId;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public Integer getSendgoodsCtrlUstate() {
		return sendgoodsCtrlUstate;
	}

	public void setSendgoodsCtrlUstate(Integer sendgoodsCtrlUstate) {
		this.sendgoodsCtrlUstate = sendgoodsCtrlUstate;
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

}
