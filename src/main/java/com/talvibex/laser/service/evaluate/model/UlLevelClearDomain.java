/*
 * Carries a level clearing request as a mutable, serializable bean of twelve properties with plain
 * accessors. Unlike the domain classes of the exception package, it extends no base class, so
 * tenantCode, dataState, gmtCreate, gmtModified and memo are all declared here. Values are not
 * validated, and every property is null until set.
 */
package com.talvibex.laser.service.evaluate.model;

import java.io.Serializable;
import java.util.Date;

/**
 * UlLevelClearDomain: the properties its callers get and set.
 */
public class UlLevelClearDomain implements Serializable {

	/**
	 * Held at 1; changing it makes streams written under the old value fail to read back.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A plain String; nothing in this class calls or parses it.
	 */
	private String levelRuleApi;
	private String tenantCode;
	/**
	 * A free String; no set of directions is enforced here.
	 */
	private String levelClearDirection;
	private String memberCode;
	private String memberName;
	/**
	 * memberCcode and memberCname are stored independently of memberCode and memberName, and
	 * nothing keeps the pairs consistent.
	 */
	private String memberCcode;
	private String memberCname;
	private String levelType;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public String getLevelRuleApi() {
		return levelRuleApi;
	}

	public void setLevelRuleApi(String levelRuleApi) {
		this.levelRuleApi = levelRuleApi;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getLevelClearDirection() {
		return levelClearDirection;
	}

	public void setLevelClearDirection(String levelClearDirection) {
		this.levelClearDirection = levelClearDirection;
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

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getLevelType() {
		return levelType;
	}

	public void setLevelType(String levelType) {
		this.levelType = levelType;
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
