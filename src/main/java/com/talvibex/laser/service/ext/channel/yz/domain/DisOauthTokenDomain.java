/*
 * Holds one channel OAuth token record: the temporary code, valid token and refresh token; the
 * channel, member, tenant and client app it belongs to; when the current code or token took
 * effect; its lifetime in seconds; and a state code. Each field carries a ColumnName label and is
 * read and written only through plain getters and setters with no checks, so any value, including
 * null, is stored as given. It extends BaseDomain and is Serializable with a fixed
 * serialVersionUID.
 */
package com.talvibex.laser.service.ext.channel.yz.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 
 * 渠道OAuth令牌
 *
 */

public class DisOauthTokenDomain extends BaseDomain implements Serializable {
	/**
	 * Kept fixed so serialized copies stay loadable while the fields remain compatible; changing
	 * it makes older serialized forms fail to deserialize.
	 */
	private static final long serialVersionUID = -8652424005061666012L;
	/** 表id **/
	private Integer oauthTokenId;

	/** 临时令牌 **/
	@ColumnName("临时令牌")
	private String oauthTokenCode;

	/** 渠道代码 **/
	@ColumnName("渠道代码")
	private String channelCode;

	/** 渠道名称 **/
	@ColumnName("渠道名称")
	private String channelName;

	/** 用户代码 **/
	@ColumnName("用户代码")
	private String memberCode;

	/** 用户名称 **/
	@ColumnName("用户名称")
	private String memberName;

	/** 有效令牌 **/
	@ColumnName("有效令牌")
	private String oauthTokenToken;

	/** 客户端类型 **/
	@ColumnName("客户端类型")
	private String oauthTokenBrowtype;

	/** 刷新令牌 **/
	@ColumnName("刷新令牌")
	private String oauthTokenRefreshToken;

	/** APP外键(client_id) **/
	@ColumnName("APP外键(client_id)")
	private String oauthTokenAppKey;

	/** APP应用主页 **/
	@ColumnName("APP应用主页")
	private String oauthTokenAppUrl;

	/** 用户标识 **/
	@ColumnName("用户标识")
	private String oauthTokenUserAccount;
	/**
	 * 　(临时、有效、刷新)令牌生效时间
	 */
	@ColumnName("(临时、有效、刷新)令牌生效时间")
	private Date oauthTokenUpdateTime;

	/** 过期时间(单位：秒，e.g:600s) **/
	@ColumnName("过期时间(单位：秒，e.g:600s)")
	private Integer oauthTokenExpireIn;

	/** 1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期; **/
	@ColumnName("1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期;")
	private Integer oauthTokenState;

	/** 描述 **/
	@ColumnName("描述")
	private String oauthTokenRemark;

	/**
	 * 租户ID
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	/**
	 * Integer rather than int, so it stays null until set.
	 */
	public Integer getOauthTokenId() {
		return oauthTokenId;
	}

	public void setOauthTokenId(Integer oauthTokenId) {
		this.oauthTokenId = oauthTokenId;
	}

	public String getOauthTokenCode() {
		return this.oauthTokenCode;
	}

	public void setOauthTokenCode(String oauthTokenCode) {
		this.oauthTokenCode = oauthTokenCode;
	}

	public String getChannelCode() {
		return this.channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return this.channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCode() {
		return this.memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return this.memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	/**
	 * The valid token, kept apart from the temporary code in oauthTokenCode and the refresh token
	 * in oauthTokenRefreshToken.
	 */
	public String getOauthTokenToken() {
		return this.oauthTokenToken;
	}

	public void setOauthTokenToken(String oauthTokenToken) {
		this.oauthTokenToken = oauthTokenToken;
	}

	public String getOauthTokenBrowtype() {
		return this.oauthTokenBrowtype;
	}

	public void setOauthTokenBrowtype(String oauthTokenBrowtype) {
		this.oauthTokenBrowtype = oauthTokenBrowtype;
	}

	public String getOauthTokenRefreshToken() {
		return this.oauthTokenRefreshToken;
	}

	public void setOauthTokenRefreshToken(String oauthTokenRefreshToken) {
		this.oauthTokenRefreshToken = oauthTokenRefreshToken;
	}

	/**
	 * Holds the client app key (client_id), separate from the channel code.
	 */
	public String getOauthTokenAppKey() {
		return this.oauthTokenAppKey;
	}

	public void setOauthTokenAppKey(String oauthTokenAppKey) {
		this.oauthTokenAppKey = oauthTokenAppKey;
	}

	public String getOauthTokenAppUrl() {
		return this.oauthTokenAppUrl;
	}

	public void setOauthTokenAppUrl(String oauthTokenAppUrl) {
		this.oauthTokenAppUrl = oauthTokenAppUrl;
	}

	public String getOauthTokenUserAccount() {
		return oauthTokenUserAccount;
	}

	public void setOauthTokenUserAccount(String oauthTokenUserAccount) {
		this.oauthTokenUserAccount = oauthTokenUserAccount;
	}

	/**
	 * Returns the held Date object itself, so changing that object changes this record.
	 */
	public Date getOauthTokenUpdateTime() {
		return oauthTokenUpdateTime;
	}

	public void setOauthTokenUpdateTime(Date oauthTokenUpdateTime) {
		this.oauthTokenUpdateTime = oauthTokenUpdateTime;
	}

	/**
	 * A count of seconds, e.g. 600; this class neither adds it to the update time nor checks
	 * expiry.
	 */
	public Integer getOauthTokenExpireIn() {
		return oauthTokenExpireIn;
	}

	public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
		this.oauthTokenExpireIn = oauthTokenExpireIn;
	}

	/**
	 * Read together with the update time and expire-in: states 1 and 2 tell whether those two
	 * fields describe the temporary code or the token, and 3 to 5 mark whether the code, the token
	 * or the refresh token has expired.
	 */
	public Integer getOauthTokenState() {
		return oauthTokenState;
	}

	public void setOauthTokenState(Integer oauthTokenState) {
		this.oauthTokenState = oauthTokenState;
	}

	public String getOauthTokenRemark() {
		return oauthTokenRemark;
	}

	public void setOauthTokenRemark(String oauthTokenRemark) {
		this.oauthTokenRemark = oauthTokenRemark;
	}

	/**
	 * Tenant of this record; nothing here requires it to be set.
	 */
	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
