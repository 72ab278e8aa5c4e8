/*
 * Holds sixteen values for one record as a mutable, serializable bean: callers fill it through the
 * setters and read it back through the getters, and no method reads or changes any field but its
 * own. Every field is an object type, so each starts as null and stays null until set, and no
 * setter checks or converts its argument.
 */
package com.talvibex.laser.service.mid.model;

import java.io.Serializable;
import java.util.Date;

/**
 * MidPromotionTargetlist: the properties its callers get and set.
 */
public class MidPromotionTargetlist implements Serializable {

	/**
	 * Fixed at 1L, so instances serialized before a field is added or removed still deserialize,
	 * with new fields left null; changing this value makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = 1L;

	private Integer pptlId;
	private String pptlCode;
	private String promotionCode;
	private String targetCode;
	private String pptlType;
	private String pptlName;
	private String memberCode;
	private String memberName;
	private String appmanageIcode;
	private String tenantCode;
	private String pprlTerm;
	private String userCode;
	/**
	 * Integer rather than int, so an unset state reads as null, and unboxing it into an int throws
	 * NullPointerException.
	 */
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getPptlId() {
		return pptlId;
	}

	public void setPptlId(Integer pptlId) {
		this.pptlId = pptlId;
	}

	public String getPptlCode() {
		return pptlCode;
	}

	public void setPptlCode(String pptlCode) {
		this.pptlCode = pptlCode;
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

	public String getPptlType() {
		return pptlType;
	}

	public void setPptlType(String pptlType) {
		this.pptlType = pptlType;
	}

	public String getPptlName() {
		return pptlName;
	}

	public void setPptlName(String pptlName) {
		this.pptlName = pptlName;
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

	public String getPprlTerm() {
		return pprlTerm;
	}

	public void setPprlTerm(String pprlTerm) {
		this.pprlTerm = pprlTerm;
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

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Stores the Date reference as given, and getGmtCreate returns that same instance, so a caller
	 * who mutates either one changes this record's value too.
	 */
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
