/*
 * Holds one unit record as four strings (a member code and name, a tenant code and a unit name),
 * each read and written only through its own getter and setter.
 */
package com.talvibex.laser.service.sap.domian;

/**
 * 商品单位 saved for the units SAP's goods carry
 */
public class RsUnitReDomain {

	private String memberCode;
	private String memberName;
	private String tenantCode;
	/**
	 * Setters store the value without any check, so a field that is never set reads as null.
	 */
	private String unitName;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}
}
