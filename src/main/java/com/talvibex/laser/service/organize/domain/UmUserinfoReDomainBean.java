/*
 * Serializable bean of fifteen string properties with no logic, each a private field with a plain
 * getter and setter. Every field starts null, and nothing checks or trims the values. Several
 * names and types match fields of OrgCompany and OrgDepart (userinfoCode, companyCode, tenantCode,
 * companyType, companyAddress, departCode), so values can move between them through same-named
 * accessors.
 */
package com.talvibex.laser.service.organize.domain;

import java.io.Serializable;

/**
 * 用户服务的用户信息（保存公司、部门、人员、组时传入）。
 */
public class UmUserinfoReDomainBean implements Serializable {

	/**
	 * Fixed at 1L, so the serialized form keeps the same version id across rebuilds; changing it
	 * makes older serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String userinfoCode;
	private String companyCode;
	private String tenantCode;
	private String userinfoCompname;
	private String userinfoCertUrl;
	private String companyType;
	private String userinfoTel;
	private String userinfoEmail;
	private String userinfoCon;
	private String userinfoConPhone;
	/**
	 * userCode and userinfoCode are separate properties: setting one leaves the other unchanged,
	 * so each must be set on its own.
	 */
	private String userCode;
	private String companyAddress;
	private String departCode;
	/**
	 * Holds a code as a plain string with no link to another instance; the bean does not check
	 * that it names an existing record.
	 */
	private String userinfoParentCode;
	private String userinfoPhone;

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCertUrl() {
		return userinfoCertUrl;
	}

	public void setUserinfoCertUrl(String userinfoCertUrl) {
		this.userinfoCertUrl = userinfoCertUrl;
	}

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	public String getUserinfoTel() {
		return userinfoTel;
	}

	public void setUserinfoTel(String userinfoTel) {
		this.userinfoTel = userinfoTel;
	}

	public String getUserinfoEmail() {
		return userinfoEmail;
	}

	public void setUserinfoEmail(String userinfoEmail) {
		this.userinfoEmail = userinfoEmail;
	}

	public String getUserinfoCon() {
		return userinfoCon;
	}

	public void setUserinfoCon(String userinfoCon) {
		this.userinfoCon = userinfoCon;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

}
