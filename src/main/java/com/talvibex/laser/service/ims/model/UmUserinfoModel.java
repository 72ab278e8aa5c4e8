/*
 * Getter/setter bean for the userinfo rows returned by the mapper's query. getUserInfoByPhone runs
 * that query with a phone, userinfoQuality "buy" and the fixed tenant, then copies only the first
 * returned row into a UmUserinfo.
 */
package com.talvibex.laser.service.ims.model;

/**
 * A user (um_userinfo) as the POS and data syncs read it: members (quality buy) by card number or phone, stores (quality depart) by depart code
 */
public class UmUserinfoModel {

	/**
	 * The copy matches by property name and type, so any field here without a same-named,
	 * same-typed property on UmUserinfo is dropped.
	 */
	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoOcode;
	/**
	 * userinfoQuality is one of the values the query filters on; the phone lookup passes "buy".
	 */
	private String userinfoQuality;
	private String userinfoPhone;
	private String userinfoType;
	private String departCode;
	private String companyCode;
	private String userCode;
	/**
	 * dataState is an Integer, so it stays null when the row has no value.
	 */
	private Integer dataState;
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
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

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoType() {
		return userinfoType;
	}

	public void setUserinfoType(String userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
