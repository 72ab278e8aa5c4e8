/*
 * Holds one promotion record through getters and setters that do no checking or conversion. It
 * carries ppdisCode and ppdisId alongside a promotionCode, channel and member details, a frequency
 * and two timestamps.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionDis {
	private String appmanageIcode;
	private String channelCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String ppdisCode;
	/**
	 * ppdisId is an Integer and ppdisCode is a String; neither setter derives or checks the other,
	 * so the two can disagree.
	 */
	private Integer ppdisId;
	private String promotionCode;
	/**
	 * This is a boxed Integer with no default and no range check, so null, zero and negative
	 * values are all stored as given.
	 */
	private Integer promotionFrequency;
	private String tenantCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * Returns the same Date object the setter stored, so mutating it in caller code changes this
	 * bean as well.
	 */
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

	public String getPpdisCode() {
		return ppdisCode;
	}

	public void setPpdisCode(String ppdisCode) {
		this.ppdisCode = ppdisCode;
	}

	public Integer getPpdisId() {
		return ppdisId;
	}

	public void setPpdisId(Integer ppdisId) {
		this.ppdisId = ppdisId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public Integer getPromotionFrequency() {
		return promotionFrequency;
	}

	public void setPromotionFrequency(Integer promotionFrequency) {
		this.promotionFrequency = promotionFrequency;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
