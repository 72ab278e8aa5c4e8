/*
 * Holds one send-goods package record as plain mutable state. Each setter stores its argument
 * unchanged and each getter returns it, with no checks. Every field starts null. The express and
 * bill fields are separate strings with no link between them enforced here.
 */
package com.talvibex.laser.service.sendgoods.model;

import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsPackage implements Serializable {

	/**
	 * Java serialization checks this value on read; a different value makes earlier serialized
	 * instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	private Integer sendgoodsPackageId;
	private String sendgoodsPackageCode;
	private String tenantCode;
	private Integer dataState;
	private String memo;
	private Date gmtCreate;
	private Date gmtModified;
	/**
	 * expressCode, packageBillno, sendgoodsCode and expressName share names and types with fields
	 * of SgSendgoodsLog. Nothing here copies values between the two classes or keeps them equal.
	 */
	private String expressCode;
	private String packageBillno;
	private String sendgoodsCode;
	private String expressName;

	public Integer getSendgoodsPackageId() {
		return sendgoodsPackageId;
	}

	public void setSendgoodsPackageId(Integer sendgoodsPackageId) {
		this.sendgoodsPackageId = sendgoodsPackageId;
	}

	public String getSendgoodsPackageCode() {
		return sendgoodsPackageCode;
	}

	public void setSendgoodsPackageCode(String sendgoodsPackageCode) {
		this.sendgoodsPackageCode = sendgoodsPackageCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	/**
	 * Returns the same Date object that was set, so changes made through the result affect this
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

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getExpressName() {
		return expressName;
	}

	public void setExpressName(String expressName) {
		this.expressName = expressName;
	}

}
