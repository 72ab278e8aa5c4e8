/*
 * Holds user information as mutable properties, including a list of UmUserinfoQua entries. There
 * is no logic: setters store their arguments as given without checks and getters return them, so
 * fields start as null.
 */
package com.talvibex.laser.service.share.model;

import java.util.List;

/**
 * Bean of the share service; the properties its callers get and set.
 */
public class UmUserinfo {
	private String appmanageIcode;
	private String companyCode;
	private String employeeCode;
	private String partnerCode;
	private String tenantCode;
	/**
	 * The list is kept by reference: the setter stores the caller's list and the getter returns
	 * that same list, so entries added or removed by either party are visible to the other. It may
	 * also be null, so check before iterating.
	 */
	private List<UmUserinfoQua> umUserinfoQuaDomainList;
	/**
	 * This and the other String codes accept any value, including null or empty, as no setter
	 * validates.
	 */
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoDiscode;
	private String userinfoDisname;
	private String userinfoInvite;
	/**
	 * The parent code and parent name are separate properties; setting one does not update the
	 * other.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	/**
	 * Stored as a plain String; no format check is made.
	 */
	private String userinfoPhone;
	private String userinfoQuality;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getPartnerCode() {
		return partnerCode;
	}

	public void setPartnerCode(String partnerCode) {
		this.partnerCode = partnerCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	/**
	 * Hands back the stored list itself, not a copy.
	 */
	public List<UmUserinfoQua> getUmUserinfoQuaDomainList() {
		return umUserinfoQuaDomainList;
	}

	/**
	 * Replaces the whole list reference; the previous list is not merged or cleared.
	 */
	public void setUmUserinfoQuaDomainList(List<UmUserinfoQua> umUserinfoQuaDomainList) {
		this.umUserinfoQuaDomainList = umUserinfoQuaDomainList;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoDiscode() {
		return userinfoDiscode;
	}

	public void setUserinfoDiscode(String userinfoDiscode) {
		this.userinfoDiscode = userinfoDiscode;
	}

	public String getUserinfoDisname() {
		return userinfoDisname;
	}

	public void setUserinfoDisname(String userinfoDisname) {
		this.userinfoDisname = userinfoDisname;
	}

	public String getUserinfoInvite() {
		return userinfoInvite;
	}

	public void setUserinfoInvite(String userinfoInvite) {
		this.userinfoInvite = userinfoInvite;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
