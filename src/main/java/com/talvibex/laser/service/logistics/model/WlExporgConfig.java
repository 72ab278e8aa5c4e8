/*
 * Maps nineteen columns to fields with get/set pairs. String setters trim and keep null as null,
 * and the other setters store what they get. KdniaoUtil reads getExporgConfigVaule from two of
 * these objects, one for the business id and one for the signing key, after taking them from a map
 * by config-key constants.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_exporg_config. */
public class WlExporgConfig {

	/**
	 * A boxed Integer, so null is possible where an int would read 0.
	 */
	private Integer exporgConfigId;
	private String exporgConfigCode;
	private String exporgCode;
	private String exporgConfigKey;
	private String exporgConfigVaule;
	private String exporgConfigRemark;
	private String channelCode;
	private String channelName;
	private String memberCode;
	private String memberName;
	private String memberMcode;
	private String memberMname;
	private String goodsClass;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getExporgConfigId() {
		return exporgConfigId;
	}

	public void setExporgConfigId(Integer exporgConfigId) {
		this.exporgConfigId = exporgConfigId;
	}

	public String getExporgConfigCode() {
		return exporgConfigCode;
	}

	public void setExporgConfigCode(String exporgConfigCode) {
		this.exporgConfigCode = exporgConfigCode == null ? null : exporgConfigCode.trim();
	}

	public String getExporgCode() {
		return exporgCode;
	}

	public void setExporgCode(String exporgCode) {
		// exporgCode is trimmed like the field of the same name in WlExporg and WlExporgApi.
		this.exporgCode = exporgCode == null ? null : exporgCode.trim();
	}

	public String getExporgConfigKey() {
		return exporgConfigKey;
	}

	public void setExporgConfigKey(String exporgConfigKey) {
		// The key is trimmed, so " k " and "k" compare equal once set.
		this.exporgConfigKey = exporgConfigKey == null ? null : exporgConfigKey.trim();
	}

	public String getExporgConfigVaule() {
		// Returned as stored; KdniaoUtil puts it straight into the EBusinessID field and into
		// sign.
		return exporgConfigVaule;
	}

	public void setExporgConfigVaule(String exporgConfigVaule) {
		// Trimming matters here: KdniaoUtil.sign hashes the data followed by this value, so a
		// trailing space left in the key would change DataSign; when filled through this setter, "
		// k " is stored as "k".
		this.exporgConfigVaule = exporgConfigVaule == null ? null : exporgConfigVaule.trim();
	}

	public String getExporgConfigRemark() {
		return exporgConfigRemark;
	}

	public void setExporgConfigRemark(String exporgConfigRemark) {
		this.exporgConfigRemark = exporgConfigRemark == null ? null : exporgConfigRemark.trim();
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode == null ? null : channelCode.trim();
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName == null ? null : channelName.trim();
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode == null ? null : memberCode.trim();
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName == null ? null : memberName.trim();
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode == null ? null : memberMcode.trim();
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname == null ? null : memberMname.trim();
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass == null ? null : goodsClass.trim();
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode == null ? null : appmanageIcode.trim();
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		// tenantCode is trimmed, and an all-space value becomes "" rather than null.
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Stored as given, with no range check.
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
		// The Date setters keep the caller's object, so a later change to that object shows here.
		this.gmtModified = gmtModified;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		// The memo is trimmed like every other string field.
		this.memo = memo == null ? null : memo.trim();
	}
}
