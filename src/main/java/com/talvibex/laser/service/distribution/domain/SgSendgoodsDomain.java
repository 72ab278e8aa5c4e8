/*
 * Carries a shipment's code along with the order bill code it relates to, a member code, a package
 * bill number and a mode string. Every property is a String and is set without checks.
 */
package com.talvibex.laser.service.distribution.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

/**
 * Bean of the distribution service; the properties its callers get and set.
 */
public class SgSendgoodsDomain extends BaseDomain {
	private String contractNbbillcode;
	/**
	 * Held as free text; no list of allowed modes is checked here.
	 */
	private String contractPumode;
	private String memberCode;
	/**
	 * Null until set; the getter returns it as it is.
	 */
	private String packageBillno;
	private String sendgoodsCode;

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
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
}
