/*
 * Holds twelve properties of one record as private fields with plain getters and setters and no
 * logic between them. Each setter stores its argument unchanged, null included, and the matching
 * getter returns it. Every field is a reference type without an initializer, so a new instance
 * reports null until each property is set.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionTerminal {
	private String appmanageIcode;
	private String channelCode;
	private Integer dataState;
	/**
	 * The Date objects are kept by reference, so a caller mutating one after setting it changes
	 * this bean's value.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	private String pptCode;
	/**
	 * Boxed Integer; unboxing it while unset throws a NullPointerException, and == compares object
	 * identity.
	 */
	private Integer pptId;
	private String promotionCode;
	private String tenantCode;
	/**
	 * A free-form String with no check of its content here.
	 */
	private String terminalType;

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

	public String getPptCode() {
		return pptCode;
	}

	public void setPptCode(String pptCode) {
		this.pptCode = pptCode;
	}

	public Integer getPptId() {
		return pptId;
	}

	public void setPptId(Integer pptId) {
		this.pptId = pptId;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getTerminalType() {
		return terminalType;
	}

	public void setTerminalType(String terminalType) {
		this.terminalType = terminalType;
	}
}
