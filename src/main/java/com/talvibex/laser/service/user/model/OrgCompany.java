/*
 * Mutable model of an organisation company record with twenty private fields and a getter and
 * setter for each, built through the implicit no-argument constructor. Unlike the domain classes,
 * it neither extends BaseDomain nor implements Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException. The setters do no trimming, validation or
 * defensive copying, so strings keep any padding and the Date fields share the caller's mutable
 * object.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class OrgCompany {
	private String appmanageIcode;
	private String companyAddress;
	private String companyCode;
	private String companyContacts;
	private String companyContactsPhone;
	private String companyEmail;
	private String companyLegal;
	private String companyName;
	private String companyPcode;
	private String companyPname;
	private String companyShortname;
	/**
	 * Boxed, so an unset type is null; comparing two values needs equals, since == on Integer is
	 * only dependable inside the small cached range.
	 */
	private Integer companyType;
	/**
	 * Boxed state flag; null until set, and unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private String orgCompanyCode;
	/**
	 * Boxed numeric id held alongside the string orgCompanyCode; the class does nothing to keep
	 * the two consistent.
	 */
	private Integer orgCompanyId;
	private String tenantCode;
	private String userinfoCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getCompanyContacts() {
		return companyContacts;
	}

	public void setCompanyContacts(String companyContacts) {
		this.companyContacts = companyContacts;
	}

	public String getCompanyContactsPhone() {
		return companyContactsPhone;
	}

	public void setCompanyContactsPhone(String companyContactsPhone) {
		this.companyContactsPhone = companyContactsPhone;
	}

	public String getCompanyEmail() {
		return companyEmail;
	}

	public void setCompanyEmail(String companyEmail) {
		this.companyEmail = companyEmail;
	}

	public String getCompanyLegal() {
		return companyLegal;
	}

	public void setCompanyLegal(String companyLegal) {
		this.companyLegal = companyLegal;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCompanyPcode() {
		return companyPcode;
	}

	public void setCompanyPcode(String companyPcode) {
		this.companyPcode = companyPcode;
	}

	public String getCompanyPname() {
		return companyPname;
	}

	public void setCompanyPname(String companyPname) {
		this.companyPname = companyPname;
	}

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	public Integer getCompanyType() {
		return companyType;
	}

	public void setCompanyType(Integer companyType) {
		this.companyType = companyType;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference itself, so later changes to the caller's object also change what
	 * getGmtCreate returns.
	 */
	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public Date getGmtModified() {
		return gmtModified;
	}

	public void setGmtModified(Date gmtModified) {
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getOrgCompanyCode() {
		return orgCompanyCode;
	}

	public void setOrgCompanyCode(String orgCompanyCode) {
		this.orgCompanyCode = orgCompanyCode;
	}

	public Integer getOrgCompanyId() {
		return orgCompanyId;
	}

	public void setOrgCompanyId(Integer orgCompanyId) {
		this.orgCompanyId = orgCompanyId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}
}
