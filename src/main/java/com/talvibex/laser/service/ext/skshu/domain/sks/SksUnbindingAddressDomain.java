/*
 * Holds an unbinding-address request as eleven plain properties: an address member, app, depart,
 * project and tenant codes, an audit memo and reason, the user's code and name, and the request as
 * both a String code and an Integer id. Each setter stores its value unchanged and each getter
 * returns it, so unset fields read as null and no field is derived from another.
 */
package com.talvibex.laser.service.ext.skshu.domain.sks;

import java.io.Serializable;

/**
 * SksUnbindingAddress as the service takes it (the properties its callers set and read).
 */
public class SksUnbindingAddressDomain implements Serializable {

	/**
	 * Kept at 1L so serialized forms stay readable when fields are added; a new field then reads
	 * as null.
	 */
	private static final long serialVersionUID = 1L;

	private String addressMember;
	private String appmanageIcode;
	/**
	 * The audit memo and reason are separate Strings, each set on its own with no link to the
	 * other.
	 */
	private String auditMemo;
	private String auditReason;
	private String departCode;
	private String projectCode;
	private String tenantCode;
	private String unbindingAddressCode;
	/**
	 * The only non-String field; it is boxed, so unboxing it to int before setUnbindingAddressId
	 * is called throws NullPointerException.
	 */
	private Integer unbindingAddressId;
	private String userCode;
	private String userName;

	public String getAddressMember() {
		return addressMember;
	}

	public void setAddressMember(String addressMember) {
		this.addressMember = addressMember;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getAuditMemo() {
		return auditMemo;
	}

	public void setAuditMemo(String auditMemo) {
		this.auditMemo = auditMemo;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getProjectCode() {
		return projectCode;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUnbindingAddressCode() {
		return unbindingAddressCode;
	}

	public void setUnbindingAddressCode(String unbindingAddressCode) {
		this.unbindingAddressCode = unbindingAddressCode;
	}

	public Integer getUnbindingAddressId() {
		return unbindingAddressId;
	}

	public void setUnbindingAddressId(Integer unbindingAddressId) {
		this.unbindingAddressId = unbindingAddressId;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
