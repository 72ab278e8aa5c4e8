/*
 * Holds one process record as mutable properties, with getters and setters that store and return
 * values unchanged; nothing is validated or derived. Alongside the codes and times it carries a
 * primitive boolean flag, a Boolean wrapper flag and three separate state fields, all set and read
 * the same way. The class is Serializable with a fixed serialVersionUID, and equals and hashCode
 * are not overridden.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgCflowPprocess implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer cflowPprocessId;
	private String cflowPprocessCode;
	/**
	 * Each code is kept exactly as set, including null or empty text.
	 */
	private String contractCtrlSeqno;
	private String contractBillcode;
	private String contractBbillcode;
	private String cflowCode;
	private String cflowNodeCode;
	private String cflowName;
	private String userCode;
	private String userName;
	private String cflowPserviceCode;
	/**
	 * The getter returns the stored Date itself, not a copy, so mutating it changes this record.
	 */
	private Date cflowPprocessTime;
	private String cflowPprocessCon;
	private String tenantCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState, exDataState and oldDataState are independent Integers: setting one never copies
	 * into another, and each is null until set.
	 */
	private Integer dataState;
	/**
	 * Unlike the Integer states, this one is a String, so comparing it with dataState needs a
	 * conversion; "1" is not equal to Integer 1.
	 */
	private String callDataState;
	/**
	 * A primitive boolean, so it starts false and cannot be null; under JavaBeans naming rules its
	 * getter is isEndFlag.
	 */
	private boolean endFlag;
	private Integer exDataState;
	/**
	 * A Boolean wrapper, so it can be null and its getter is getExflag rather than isExflag;
	 * testing it directly in an if statement while it is null throws NullPointerException.
	 */
	private Boolean exflag;
	private String sendgoodsCode;
	/**
	 * It is null on a new instance, and nothing here keeps it in step with dataState.
	 */
	private Integer oldDataState;

	public Integer getCflowPprocessId() {
		return cflowPprocessId;
	}

	public void setCflowPprocessId(Integer cflowPprocessId) {
		this.cflowPprocessId = cflowPprocessId;
	}

	public String getCflowPprocessCode() {
		return cflowPprocessCode;
	}

	public void setCflowPprocessCode(String cflowPprocessCode) {
		this.cflowPprocessCode = cflowPprocessCode;
	}

	public String getContractCtrlSeqno() {
		return contractCtrlSeqno;
	}

	public void setContractCtrlSeqno(String contractCtrlSeqno) {
		this.contractCtrlSeqno = contractCtrlSeqno;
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

	public String getCflowName() {
		return cflowName;
	}

	public void setCflowName(String cflowName) {
		this.cflowName = cflowName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCflowPserviceCode() {
		return cflowPserviceCode;
	}

	public void setCflowPserviceCode(String cflowPserviceCode) {
		this.cflowPserviceCode = cflowPserviceCode;
	}

	public Date getCflowPprocessTime() {
		return cflowPprocessTime;
	}

	public void setCflowPprocessTime(Date cflowPprocessTime) {
		this.cflowPprocessTime = cflowPprocessTime;
	}

	public String getCflowPprocessCon() {
		return cflowPprocessCon;
	}

	public void setCflowPprocessCon(String cflowPprocessCon) {
		this.cflowPprocessCon = cflowPprocessCon;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getCallDataState() {
		return callDataState;
	}

	public void setCallDataState(String callDataState) {
		this.callDataState = callDataState;
	}

	/**
	 * Returns false until setEndFlag(true) is called.
	 */
	public boolean isEndFlag() {
		return endFlag;
	}

	public void setEndFlag(boolean endFlag) {
		this.endFlag = endFlag;
	}

	public Integer getExDataState() {
		return exDataState;
	}

	public void setExDataState(Integer exDataState) {
		this.exDataState = exDataState;
	}

	/**
	 * Returns null, not false, when the flag has never been set.
	 */
	public Boolean getExflag() {
		return exflag;
	}

	public void setExflag(Boolean exflag) {
		this.exflag = exflag;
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
