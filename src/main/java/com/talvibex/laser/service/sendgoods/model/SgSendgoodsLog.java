/*
 * Holds one send-goods log record as plain mutable state. Each private field is read and written
 * only through its matching getter and setter, which store or return the value as given, with no
 * validation, defaulting or conversion. A new instance starts with every field null, since all of
 * them are object types. No rule links one field to another and no call order is needed, so
 * callers choose which fields to fill. Because the class is Serializable, its field set together
 * with serialVersionUID fixes the form Java object serialization writes and reads back.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsLog implements Serializable {

	/**
	 * Java serialization compares this value when reading an instance back. Changing it makes data
	 * written under 1L fail with InvalidClassException. Adding or dropping fields while keeping 1L
	 * is tolerated, and a field absent from the stream is left null.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so an unset state stays null. Unboxing it, for example comparing it with == to an int
	 * literal, throws NullPointerException when nothing was set.
	 */
	private Integer dataState;
	/**
	 * The Date fields hold the caller's object itself. A caller that changes that object after the
	 * setter call also changes this record's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsLogCode;
	private String tenantCode;
	private Integer sendgoodsLogId;
	private String memo;
	private String sendgoodsLogName;
	private String packageBillno;
	private String packageName;
	private String expressCode;
	private String expressName;
	private String sendgoodsCode;
	private String sendgoodsLogMem;
	private String sendgoodsLogMsg;
	private String packageMode;
	private String sendgoodsLogPhone;
	private String sendgoodsLogType;
	private String sendgoodsLogSort;
	private String sendgoodsLogShow;
	private String contractBillcode;
	private String contractBbillcode;
	/**
	 * Spelled gmtVaild as it stands. Renaming the field or its accessors changes the property name
	 * any reflective or serialized mapping uses.
	 */
	private Date gmtVaild;
	private String contractNbbillcode;
	private String contractNbillcode;
	private String contractObillcode;
	private Date gmtUse;
	private String remark;
	private String sendgoodsLogArrdess;
	private String sendgoodsLogSendmem;

	/**
	 * Returns null until setDataState is called; nothing here gives a default.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the stored Date itself, not a copy, so calling setTime on the result alters this
	 * record.
	 */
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

	public String getSendgoodsLogCode() {
		return sendgoodsLogCode;
	}

	public void setSendgoodsLogCode(String sendgoodsLogCode) {
		this.sendgoodsLogCode = sendgoodsLogCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * The id is an Integer and may stay null; nothing here assigns or checks it.
	 */
	public Integer getSendgoodsLogId() {
		return sendgoodsLogId;
	}

	public void setSendgoodsLogId(Integer sendgoodsLogId) {
		this.sendgoodsLogId = sendgoodsLogId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsLogMem() {
		return sendgoodsLogMem;
	}

	public void setSendgoodsLogMem(String sendgoodsLogMem) {
		this.sendgoodsLogMem = sendgoodsLogMem;
	}

	public String getSendgoodsLogMsg() {
		return sendgoodsLogMsg;
	}

	public void setSendgoodsLogMsg(String sendgoodsLogMsg) {
		this.sendgoodsLogMsg = sendgoodsLogMsg;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getSendgoodsLogPhone() {
		return sendgoodsLogPhone;
	}

	public void setSendgoodsLogPhone(String sendgoodsLogPhone) {
		this.sendgoodsLogPhone = sendgoodsLogPhone;
	}

	public String getSendgoodsLogType() {
		return sendgoodsLogType;
	}

	public void setSendgoodsLogType(String sendgoodsLogType) {
		this.sendgoodsLogType = sendgoodsLogType;
	}

	public String getSendgoodsLogSort() {
		return sendgoodsLogSort;
	}

	public void setSendgoodsLogSort(String sendgoodsLogSort) {
		this.sendgoodsLogSort = sendgoodsLogSort;
	}

	public String getSendgoodsLogShow() {
		return sendgoodsLogShow;
	}

	public void setSendgoodsLogShow(String sendgoodsLogShow) {
		this.sendgoodsLogShow = sendgoodsLogShow;
	}

	/**
	 * The five contract code fields are independent strings. Setting one never fills, clears or
	 * checks the others.
	 */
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

	public Date getGmtVaild() {
		return gmtVaild;
	}

	public void setGmtVaild(Date gmtVaild) {
		this.gmtVaild = gmtVaild;
	}

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractNbillcode() {
		return contractNbillcode;
	}

	public void setContractNbillcode(String contractNbillcode) {
		this.contractNbillcode = contractNbillcode;
	}

	public String getContractObillcode() {
		return contractObillcode;
	}

	public void setContractObillcode(String contractObillcode) {
		this.contractObillcode = contractObillcode;
	}

	public Date getGmtUse() {
		return gmtUse;
	}

	public void setGmtUse(Date gmtUse) {
		this.gmtUse = gmtUse;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * The accessors keep the spelling Arrdess, so any mapping that matches by property name must
	 * use this exact form.
	 */
	public String getSendgoodsLogArrdess() {
		return sendgoodsLogArrdess;
	}

	public void setSendgoodsLogArrdess(String sendgoodsLogArrdess) {
		this.sendgoodsLogArrdess = sendgoodsLogArrdess;
	}

	public String getSendgoodsLogSendmem() {
		return sendgoodsLogSendmem;
	}

	public void setSendgoodsLogSendmem(String sendgoodsLogSendmem) {
		this.sendgoodsLogSendmem = sendgoodsLogSendmem;
	}
}
