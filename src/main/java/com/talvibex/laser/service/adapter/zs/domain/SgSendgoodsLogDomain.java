/*
 * Mutable holder for a notice to record on a sending bill's package: bill code, package bill
 * number, notice name, free-text remark and tenant code, all Strings with no checks.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A notice on a goods-sending bill's package from the app.
 */
public class SgSendgoodsLogDomain {

	/**
	 * Unlike SgSendgoodsLog it carries no id, only the bill code and package number that tell
	 * which package the notice is about.
	 */
	private String sendgoodsCode;
	private String packageBillno;
	private String sendgoodsLogName;
	private String sendgoodsLogRemark;
	private String tenantCode;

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

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public String getSendgoodsLogRemark() {
		return sendgoodsLogRemark;
	}

	public void setSendgoodsLogRemark(String sendgoodsLogRemark) {
		this.sendgoodsLogRemark = sendgoodsLogRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
