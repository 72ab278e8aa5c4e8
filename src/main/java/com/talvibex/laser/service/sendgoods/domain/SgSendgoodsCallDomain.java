/*
 * A serializable bean of ten independent properties (six strings, two Integers, two Dates) on top
 * of BaseDomain; each setter stores its argument unchanged and each getter returns it, with no
 * checks, defaults or derived values.
 */
package com.talvibex.laser.service.sendgoods.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Date;

/** Written for the send-goods parts: the properties its callers read and write. */
public class SgSendgoodsCallDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1L for Java serialization; changing it makes instances serialized with the old
	 * value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String contractBillcode;
	private String tenantCode;
	/**
	 * Integer rather than int, so an unset id reads as null instead of 0.
	 */
	private Integer sendgoodsCallId;
	private Integer dataState;
	/**
	 * Both Dates are kept by reference; mutating a Date after passing it in alters what the getter
	 * returns.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String sendgoodsCallCode;
	private String sendgoodsCode;
	private String packageBillno;
	private String memo;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getSendgoodsCallId() {
		return sendgoodsCallId;
	}

	public void setSendgoodsCallId(Integer sendgoodsCallId) {
		this.sendgoodsCallId = sendgoodsCallId;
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

	public String getSendgoodsCallCode() {
		return sendgoodsCallCode;
	}

	public void setSendgoodsCallCode(String sendgoodsCallCode) {
		this.sendgoodsCallCode = sendgoodsCallCode;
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

	public String getMemo() {
		return memo;
	}

	/**
	 * Accepts any string, including null or empty, since the setter does no trimming or length
	 * check.
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

}
