/*
 * Holds seventeen properties of one record as private fields with plain getters and setters, none
 * reading or changing any field but its own. The last four fields, pptlName, channelCode,
 * targetCode1 and userCode, are declared after the others, but their accessors behave the same.
 * Every property starts as null and accepts any value, null included, without checks.
 */
package com.talvibex.laser.service.pm.model;

import java.util.Date;

/**
 * Bean of the promotion service; the properties its callers get and set.
 */
public class PmPromotionTargetlist {
	private String appmanageIcode;
	private Integer dataState;
	/**
	 * Setters store the caller's Date object as is, so later changes to it show through the
	 * getter.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memberCode;
	private String memberName;
	/**
	 * Same name and type as the pprlTerm field on PmPromotionRangelist; nothing here keeps the two
	 * in step.
	 */
	private String pprlTerm;
	private String pptlCode;
	/**
	 * Integer id, null until set; == between two ids compares objects rather than numbers.
	 */
	private Integer pptlId;
	/**
	 * String here, while PmPromotionRangelist's pprlType is an Integer, so moving a value from one
	 * to the other needs an explicit conversion.
	 */
	private String pptlType;
	private String promotionCode;
	private String targetCode;
	private String tenantCode;
	private String pptlName;
	private String channelCode;
	/**
	 * Independent of targetCode: setting either one leaves the other unchanged.
	 */
	private String targetCode1;
	private String userCode;

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
	}

	public String getPptlCode() {
		return pptlCode;
	}

	public void setPptlCode(String pptlCode) {
		this.pptlCode = pptlCode;
	}

	public Integer getPptlId() {
		return pptlId;
	}

	public void setPptlId(Integer pptlId) {
		this.pptlId = pptlId;
	}

	public String getPptlType() {
		return pptlType;
	}

	public void setPptlType(String pptlType) {
		this.pptlType = pptlType;
	}

	public String getPromotionCode() {
		return promotionCode;
	}

	public void setPromotionCode(String promotionCode) {
		this.promotionCode = promotionCode;
	}

	public String getTargetCode() {
		return targetCode;
	}

	public void setTargetCode(String targetCode) {
		this.targetCode = targetCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getPptlName() {
		return pptlName;
	}

	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTargetCode1() {
		return targetCode1;
	}

	public void setTargetCode1(String targetCode1) {
		this.targetCode1 = targetCode1;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
