/*
 * Mutable record of one OAuth token entry for a channel and member. It holds a temporary code, an
 * access token and a refresh token, plus the app key and home page and a user account. It also
 * records when the current code or token took effect, its lifetime in seconds, a numeric state, a
 * remark and a tenant code. It extends BaseDomain and is Serializable, and every setter stores its
 * argument unchanged, without the trimming DisChannel does. The @ColumnName values are Chinese
 * labels for each field.
 */
package com.talvibex.laser.service.ext.data.vipvop.service.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 临时码、有效令牌、刷新令牌
 */
public class DisOauthTokenDomain extends BaseDomain implements Serializable{

	/**
	 * Changing this value makes Java serialization reject instances written with the old one.
	 */
	private static final long serialVersionUID = -8652424005061666012L;

	private Integer oauthTokenId;

    @ColumnName("临时令牌")
    private String oauthTokenCode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    @ColumnName("有效令牌")
    private String oauthTokenToken;

    @ColumnName("客户端类型")
    private String oauthTokenBrowtype;

    @ColumnName("刷新令牌")
    private String oauthTokenRefreshToken;

    @ColumnName("APP外键(client_id)")
    private String oauthTokenAppKey;

    @ColumnName("APP应用主页")
    private String oauthTokenAppUrl;

    @ColumnName("用户标识")
    private String oauthTokenUserAccount;

    /**
     * Per its label, the time at which the current temporary code, access token or refresh token
     * became effective; oauthTokenState says which one.
     */
    @ColumnName("(临时、有效、刷新)令牌生效时间")
    private Date oauthTokenUpdateTime;

    /**
     * Lifetime in seconds per its label; with 600 the current code or token lapses ten minutes
     * (600,000 ms) after oauthTokenUpdateTime, though nothing in this class computes that instant.
     */
    @ColumnName("过期时间(单位：秒，e.g:600s)")
    private Integer oauthTokenExpireIn;

    /**
     * The label defines five states. In 1, the update time and expiry describe the temporary code,
     * and in 2 they describe the access token. State 3 means the code expired, 4 the token expired
     * and 5 the refresh token expired. The setter does not reject values outside 1 to 5.
     */
    @ColumnName("1，当前update_time是code生效日期，expire_time是code过期时间；2，当前upd是token生效日期，exp是token过期时间；3,code信息已过期;4,令牌信息过期;5,刷新令牌过期;")
    private Integer oauthTokenState;

    @ColumnName("描述")
    private String oauthTokenRemark;

    @ColumnName("租户ID")
    private String tenantCode;

    public Integer getOauthTokenId() {
        return oauthTokenId;
    }

    public void setOauthTokenId(Integer oauthTokenId) {
        this.oauthTokenId = oauthTokenId;
    }

    public String getOauthTokenCode() {
        return oauthTokenCode;
    }

    public void setOauthTokenCode(String oauthTokenCode) {
        this.oauthTokenCode = oauthTokenCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getOauthTokenToken() {
        return oauthTokenToken;
    }

    public void setOauthTokenToken(String oauthTokenToken) {
        this.oauthTokenToken = oauthTokenToken;
    }

    public String getOauthTokenBrowtype() {
        return oauthTokenBrowtype;
    }

    public void setOauthTokenBrowtype(String oauthTokenBrowtype) {
        this.oauthTokenBrowtype = oauthTokenBrowtype;
    }

    public String getOauthTokenRefreshToken() {
        return oauthTokenRefreshToken;
    }

    public void setOauthTokenRefreshToken(String oauthTokenRefreshToken) {
        this.oauthTokenRefreshToken = oauthTokenRefreshToken;
    }

    public String getOauthTokenAppKey() {
        return oauthTokenAppKey;
    }

    public void setOauthTokenAppKey(String oauthTokenAppKey) {
        this.oauthTokenAppKey = oauthTokenAppKey;
    }

    public String getOauthTokenAppUrl() {
        return oauthTokenAppUrl;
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

    public Date getOauthTokenUpdateTime() {
        return oauthTokenUpdateTime;
    }

    /**
     * Stores the Date reference itself, so later changes to the passed Date show through
     * getOauthTokenUpdateTime.
     */
    public void setOauthTokenUpdateTime(Date oauthTokenUpdateTime) {
        this.oauthTokenUpdateTime = oauthTokenUpdateTime;
    }

    public Integer getOauthTokenExpireIn() {
        return oauthTokenExpireIn;
    }

    public void setOauthTokenExpireIn(Integer oauthTokenExpireIn) {
        this.oauthTokenExpireIn = oauthTokenExpireIn;
    }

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

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
