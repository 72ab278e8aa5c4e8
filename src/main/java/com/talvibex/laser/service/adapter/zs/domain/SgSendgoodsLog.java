/*
 * Mutable holder for one notice on a sending bill: a boxed Integer id, the bill's sendgoodsCode,
 * the package bill number, the notice name and the tenant code.
 */
package com.talvibex.laser.service.adapter.zs.domain;

/**
 * A goods-sending notice as the notice query answers it.
 */
public class SgSendgoodsLog {

	/**
	 * Boxed, so an id the answer lacks stays null rather than 0; unlike SgSendgoodsLogDomain this
	 * class has an id but no remark.
	 */
	private Integer sendgoodsLogId;
	private String sendgoodsCode;
	private String packageBillno;
	private String sendgoodsLogName;
	private String tenantCode;

	public Integer getSendgoodsLogId() {
		return sendgoodsLogId;
	}

	public void setSendgoodsLogId(Integer sendgoodsLogId) {
		this.sendgoodsLogId = sendgoodsLogId;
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

	public String getSendgoodsLogName() {
		return sendgoodsLogName;
	}

	public void setSendgoodsLogName(String sendgoodsLogName) {
		this.sendgoodsLogName = sendgoodsLogName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
