/*
 * Holds one send-goods log entry as eleven independent strings. These are the sendgoodsCode also
 * found on SgSendgoodsDomain, the entry's own log code, name and show value, a package name, an
 * express code, an appmanageIcode value and four contract bill codes. The accessors store and
 * return each value unchanged with no validation, so every property stays null until set.
 */
package com.talvibex.laser.service.dms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the dms look-ups; the properties its callers get and set.
 */
public class SgSendgoodsLogDomain extends BaseDomain {
	private String appmanageIcode;
	/**
	 * The four contract bill-code fields differ only by the letter before billcode, or by none.
	 * They are separate values, and setting one leaves the other three untouched.
	 */
	private String contractBbillcode;
	private String contractBillcode;
	private String contractNbillcode;
	private String contractObillcode;
	private String expressCode;
	private String packageName;
	/**
	 * Matches SgSendgoodsDomain's sendgoodsCode in name and type; nothing here checks that a
	 * matching record exists.
	 */
	private String sendgoodsCode;
	/**
	 * The log code, name and show value are each free text, with no link enforced among them.
	 */
	private String sendgoodsLogCode;
	private String sendgoodsLogName;
	private String sendgoodsLogShow;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getExpressCode() {
		return expressCode;
	}

	public void setExpressCode(String expressCode) {
		this.expressCode = expressCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getSendgoodsCode() {
		return sendgoodsCode;
	}

	public void setSendgoodsCode(String sendgoodsCode) {
		this.sendgoodsCode = sendgoodsCode;
	}

	public String getSendgoodsLogCode() {
		return sendgoodsLogCode;
	}

	public void setSendgoodsLogCode(String sendgoodsLogCode) {
		this.sendgoodsLogCode = sendgoodsLogCode;
	}

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public String getSendgoodsLogShow() {
		return sendgoodsLogShow;
	}

	public void setSendgoodsLogShow(String sendgoodsLogShow) {
		this.sendgoodsLogShow = sendgoodsLogShow;
	}
}
