/*
 * Holds a record with a name, an Integer level, an Integer cclassSens, a type, a url and a member
 * code and name, besides the id, code, tenant code, state, dates and memo that the other models
 * carry; it only stores and returns these.
 */
package com.talvibex.laser.service.miniprogramservice.model;

import java.util.Date;

/**
 * 类目（ai_cclass），按租户与代码查找。
 */
public class AiCclass {

	private Integer cclassId;
	private String cclassCode;
	private String tenantCode;
	private String cclassName;
	/**
	 * Integer, so an unset level reads as null; the class sets no default and checks no range,
	 * accepting negatives or any other value.
	 */
	private Integer cclassLevel;
	/**
	 * Stored as an Integer like the level, with no range check; unboxing it while null throws
	 * NullPointerException.
	 */
	private Integer cclassSens;
	private String cclassType;
	/**
	 * Kept as a plain String; nothing here checks that it is a well-formed URL.
	 */
	private String cclassUrl;
	/**
	 * Set independently of memberName; nothing keeps the two in step, so updating one leaves the
	 * other as it was.
	 */
	private String memberCode;
	private String memberName;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getCclassId() {
		return cclassId;
	}

	public void setCclassId(Integer cclassId) {
		this.cclassId = cclassId;
	}

	public String getCclassCode() {
		return cclassCode;
	}

	public void setCclassCode(String cclassCode) {
		this.cclassCode = cclassCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getCclassName() {
		return cclassName;
	}

	public void setCclassName(String cclassName) {
		this.cclassName = cclassName;
	}

	public Integer getCclassLevel() {
		return cclassLevel;
	}

	public void setCclassLevel(Integer cclassLevel) {
		this.cclassLevel = cclassLevel;
	}

	public Integer getCclassSens() {
		return cclassSens;
	}

	public void setCclassSens(Integer cclassSens) {
		this.cclassSens = cclassSens;
	}

	public String getCclassType() {
		return cclassType;
	}

	public void setCclassType(String cclassType) {
		this.cclassType = cclassType;
	}

	public String getCclassUrl() {
		return cclassUrl;
	}

	public void setCclassUrl(String cclassUrl) {
		this.cclassUrl = cclassUrl;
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
