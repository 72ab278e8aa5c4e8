/*
 * Plain mutable holder of an account id, user code, BigDecimal amount and tenant code. Getters
 * return what the setters stored, null until set, with no rounding or scale applied to the amount.
 */
package com.talvibex.laser.service.adapter.yfw.enetity.oc;

/**
 * A member's points account as the points query answers it.
 */
public class VdFaccountInfo {

	private String faccountId;
	private String userCode;
	private java.math.BigDecimal faccountAmount;
	private String tenantCode;

	public String getFaccountId() {
		return faccountId;
	}

	public void setFaccountId(String faccountId) {
		this.faccountId = faccountId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public java.math.BigDecimal getFaccountAmount() {
		return faccountAmount;
	}

	public void setFaccountAmount(java.math.BigDecimal faccountAmount) {
		this.faccountAmount = faccountAmount;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
