/*
 * Holds one grant row tied to a token, as a mutable bean with a private field, getter and setter
 * per value. It points at its token by OsOAuthToken's numeric oauthTokenId, not by any token
 * string. The granted item is named by a type number together with a foreign id kept as a string.
 */
package com.talvibex.laser.service.oauthserver.model;

import java.util.Date;

/**
 * OAuth 授权（os_oauth_rights）：一个令牌（oauthTokenId）授予的业务（类型 oauthRightsType，编号 oauthRightsForeignId）。
 */
public class OsOAuthRights {

	private Integer oauthRightsId;
	/**
	 * This has the same boxed Integer type as OsOAuthToken.oauthTokenId, so it can be copied over
	 * directly and is null until set.
	 */
	private Integer oauthTokenId;
	/**
	 * The foreign id is kept as a string even when it names a numeric record, so matching on it
	 * compares text.
	 */
	private String oauthRightsForeignId;
	/**
	 * The boxed type number is null until set, and unboxing it while unset throws
	 * NullPointerException.
	 */
	private Integer oauthRightsType;
	private String oauthRightsRemark;
	private String tenantCode;
	/**
	 * Date fields are mutable and held by reference.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getOauthRightsId() {
		return oauthRightsId;
	}

	public void setOauthRightsId(Integer oauthRightsId) {
		this.oauthRightsId = oauthRightsId;
	}

	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getOauthRightsForeignId() {
		return oauthRightsForeignId;
	}

	public void setOauthRightsForeignId(String oauthRightsForeignId) {
		this.oauthRightsForeignId = oauthRightsForeignId;
	}

	public Integer getOauthRightsType() {
		return oauthRightsType;
	}

	public void setOauthRightsType(Integer oauthRightsType) {
		this.oauthRightsType = oauthRightsType;
	}

	public String getOauthRightsRemark() {
		return oauthRightsRemark;
	}

	public void setOauthRightsRemark(String oauthRightsRemark) {
		this.oauthRightsRemark = oauthRightsRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
