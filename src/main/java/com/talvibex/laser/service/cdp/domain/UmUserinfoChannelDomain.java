/*
 * Holds one per-channel attribute record of a user: the channel code and name, an attribute key
 * with up to three values and five URLs, a level number and name, plus tenant, app and user
 * identifiers. Every method is a plain getter or setter without checks, so fields stay null until
 * set and may be filled in any order. Captions from @ColumnName repeat across fields, so a caption
 * alone does not identify which field a value belongs to.
 */
package com.talvibex.laser.service.cdp.domain;

import com.talvibex.laser.service.esb.annotation.ColumnName;
import com.talvibex.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoChannelDomain extends BaseDomain implements Serializable {
	
	/**
	 * Fixed Java serialization identity; changing it breaks deserializing previously stored
	 * instances.
	 */
	private static final long serialVersionUID = 8462057470939361576L;
	
	/**
	 * The id is the only field without a caption and, with userinfoChannelLevel, one of just two
	 * Integer fields.
	 */
	private Integer userinfoChannelId; 

	/**
	 * Three fields share the caption 代码 (code): this one, userinfoCode and userCode, so they can
	 * be told apart only by field name.
	 */
	@ColumnName("代码")
    private String userinfoChannelCode;
    
    @ColumnName("代码")
    private String userinfoCode;
    
    @ColumnName("会员名称")
    private String userinfoCompname;

    @ColumnName("资质代码英文编码")
    private String qualityCode;

    /**
     * Captioned as the attribute, while the value fields below are captioned as the value.
     */
    @ColumnName("属性")
    private String userinfoChannelKey;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * The three value slots share one caption and have no ordering rule here; a caller choosing
     * among them must rely on the field name.
     */
    @ColumnName("值")
    private String userinfoChannelVaule;

    @ColumnName("值")
    private String userinfoChannelVaule1;

    @ColumnName("值")
    private String userinfoChannelVaule2;

    /**
     * Five URL slots share the caption url; nothing limits which slots are filled or requires them
     * to be filled in sequence.
     */
    @ColumnName("url")
    private String userinfoChannelUrl;

    @ColumnName("url")
    private String userinfoChannelUrl1;

    @ColumnName("url")
    private String userinfoChannelUrl2;

    @ColumnName("url")
    private String userinfoChannelUrl3;

    @ColumnName("url")
    private String userinfoChannelUrl4;

    /**
     * Both level fields share one caption: this one holds the level as a number and
     * userinfoChannelName holds it as a name, and nothing here keeps the two consistent.
     */
    @ColumnName("会员等级")
    private Integer userinfoChannelLevel;
    
    @ColumnName("会员等级")
    private String userinfoChannelName;
    
    @ColumnName("appcode")
	private String appmanageIcode;
	
	/**
	 * Captioned as tenant ID but held as a String code.
	 */
	@ColumnName("租户ID")
	private String tenantCode;

	@ColumnName("代码")
	private String userCode;
	
	/**
	 * Captioned as nickname; it is independent of userinfoCompname, which carries the member name
	 * caption.
	 */
	@ColumnName("昵称")
	private String userNickname;
	
	
	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}

	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
	}

	public String getUserinfoChannelCode() {
		return userinfoChannelCode;
	}

	public void setUserinfoChannelCode(String userinfoChannelCode) {
		this.userinfoChannelCode = userinfoChannelCode;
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

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}

	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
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

	public String getUserinfoChannelVaule() {
		return userinfoChannelVaule;
	}

	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}

	public String getUserinfoChannelVaule1() {
		return userinfoChannelVaule1;
	}

	public void setUserinfoChannelVaule1(String userinfoChannelVaule1) {
		this.userinfoChannelVaule1 = userinfoChannelVaule1;
	}

	public String getUserinfoChannelVaule2() {
		return userinfoChannelVaule2;
	}

	public void setUserinfoChannelVaule2(String userinfoChannelVaule2) {
		this.userinfoChannelVaule2 = userinfoChannelVaule2;
	}

	public String getUserinfoChannelUrl() {
		return userinfoChannelUrl;
	}

	public void setUserinfoChannelUrl(String userinfoChannelUrl) {
		this.userinfoChannelUrl = userinfoChannelUrl;
	}

	public String getUserinfoChannelUrl1() {
		return userinfoChannelUrl1;
	}

	public void setUserinfoChannelUrl1(String userinfoChannelUrl1) {
		this.userinfoChannelUrl1 = userinfoChannelUrl1;
	}

	public String getUserinfoChannelUrl2() {
		return userinfoChannelUrl2;
	}

	public void setUserinfoChannelUrl2(String userinfoChannelUrl2) {
		this.userinfoChannelUrl2 = userinfoChannelUrl2;
	}

	public String getUserinfoChannelUrl3() {
		return userinfoChannelUrl3;
	}

	public void setUserinfoChannelUrl3(String userinfoChannelUrl3) {
		this.userinfoChannelUrl3 = userinfoChannelUrl3;
	}

	public String getUserinfoChannelUrl4() {
		return userinfoChannelUrl4;
	}

	public void setUserinfoChannelUrl4(String userinfoChannelUrl4) {
		this.userinfoChannelUrl4 = userinfoChannelUrl4;
	}

	public Integer getUserinfoChannelLevel() {
		return userinfoChannelLevel;
	}

	public void setUserinfoChannelLevel(Integer userinfoChannelLevel) {
		this.userinfoChannelLevel = userinfoChannelLevel;
	}

	public String getUserinfoChannelName() {
		return userinfoChannelName;
	}

	public void setUserinfoChannelName(String userinfoChannelName) {
		this.userinfoChannelName = userinfoChannelName;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserNickname() {
		return userNickname;
	}

	public void setUserNickname(String userNickname) {
		this.userNickname = userNickname;
	}
	
}
