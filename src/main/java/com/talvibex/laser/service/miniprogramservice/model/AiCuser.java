/*
 * Mutable record for one ai_cuser row, exposing twenty fields through plain getters and setters
 * with no validation or derived values. Besides the id, code and tenant code it carries the oauth
 * environment code, an app code, a name, an opid, a url and a remark, plus member and user codes
 * and names and the common state, timestamp and memo columns. Every setter assigns the given
 * reference directly, so null is accepted for every field.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 体验成员（ai_cuser），按租户与代码查找。
 */
public class AiCuser {

	private Integer cuserId;
	private String cuserCode;
	private String tenantCode;
	private String cuserOcode;
	/**
	 * The sort value is held as a String and is not parsed or range-checked here.
	 */
	private String cuserSort;
	private String cuserType;
	private String oauthEnvCode;
	private String cuserName;
	private String cappCode;
	private String cuserOpid;
	private String cuserUrl;
	private String cuserRemark;
	/**
	 * Member code and name, like the user pair below, are independent fields; setting one never
	 * updates the other.
	 */
	private String memberCode;
	private String memberName;
	private String userCode;
	private String userName;
	/**
	 * Boxed Integer: an unset state reads back as null, not zero.
	 */
	private Integer dataState;
	/**
	 * Dates are kept by reference, not copied, so later changes to the caller's Date object show
	 * up here.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCuserId() {
		return cuserId;
	}

	public void setCuserId(Integer cuserId) {
		this.cuserId = cuserId;
	}

	public String getCuserCode() {
		return cuserCode;
	}

	public void setCuserCode(String cuserCode) {
		this.cuserCode = cuserCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCuserOcode() {
		return cuserOcode;
	}

	public void setCuserOcode(String cuserOcode) {
		this.cuserOcode = cuserOcode;
	}

	public String getCuserSort() {
		return cuserSort;
	}

	public void setCuserSort(String cuserSort) {
		this.cuserSort = cuserSort;
	}

	public String getCuserType() {
		return cuserType;
	}

	public void setCuserType(String cuserType) {
		this.cuserType = cuserType;
	}

	public String getOauthEnvCode() {
		return oauthEnvCode;
	}

	public void setOauthEnvCode(String oauthEnvCode) {
		this.oauthEnvCode = oauthEnvCode;
	}

	public String getCuserName() {
		return cuserName;
	}

	public void setCuserName(String cuserName) {
		this.cuserName = cuserName;
	}

	public String getCappCode() {
		return cappCode;
	}

	public void setCappCode(String cappCode) {
		this.cappCode = cappCode;
	}

	public String getCuserOpid() {
		return cuserOpid;
	}

	public void setCuserOpid(String cuserOpid) {
		this.cuserOpid = cuserOpid;
	}

	public String getCuserUrl() {
		return cuserUrl;
	}

	public void setCuserUrl(String cuserUrl) {
		this.cuserUrl = cuserUrl;
	}

	public String getCuserRemark() {
		return cuserRemark;
	}

	public void setCuserRemark(String cuserRemark) {
		this.cuserRemark = cuserRemark;
	}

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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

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
}
