/*
 * Holds eight strings taken from the carrier's order-state message for the call to
 * sg.sendgoodsCall; no field is checked or converted here. A class with the same simple name and
 * more fields sits in the callsendgoods package, so imports must name the right package.
 */
package com.talvibex.laser.service.adapter.callbywo.domain;

import java.io.Serializable;

/**
 * A send-goods call back as the carrier's order-state message gives it, handed to sg.sendgoodsCall.callSendSgSendgoodsCall.
 */
public class SgSendgoodsCallDomain implements Serializable {

	/**
	 * Declared so serialization does not compute a version id that changes whenever the class is
	 * edited.
	 */
	private static final long serialVersionUID = 1L;

	private String sendgoodsCode;
	private String sendgoodsGoodsCode;
	private String contractBillcode;
	private String tenantCode;
	private String sendgoodsApiCode;
	/**
	 * sendgoodsCallCon is free text; this class imposes no format on it.
	 */
	private String sendgoodsCallCon;
	private String packageMode;
	private String packageBillno;

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsGoodsCode() {
		return sendgoodsGoodsCode;
	}

	public void setSendgoodsGoodsCode(String sendgoodsGoodsCode) {
		this.sendgoodsGoodsCode = sendgoodsGoodsCode;
	}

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

	public String getSendgoodsApiCode() {
		return sendgoodsApiCode;
	}

	public void setSendgoodsApiCode(String sendgoodsApiCode) {
		this.sendgoodsApiCode = sendgoodsApiCode;
	}

	public String getSendgoodsCallCon() {
		return sendgoodsCallCon;
	}

	public void setSendgoodsCallCon(String sendgoodsCallCon) {
		this.sendgoodsCallCon = sendgoodsCallCon;
	}

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}

	public String getPackageBillno() {
		return packageBillno;
	}

	public void setPackageBillno(String packageBillno) {
		this.packageBillno = packageBillno;
	}
}
