/*
 * Holds one row that pairs a label group with a label rule as plain mutable state, with get/set
 * pairs only. Its lgroupCode and ltypeRuleCode fields share names with the code fields of
 * UlaLgroup and UlaLtypeRule, while lgroupLtypeCode is the row's own code. No method here checks
 * that either referenced code exists or that a pair is not repeated.
 */
package com.talvibex.laser.service.ula.model;

import java.io.Serializable;
import java.util.Date;

/**
 * 分组标签规则（ula_lgroup_ltype）：按租户+lgroupLtypeCode唯一。
 */
public class UlaLgroupLtype implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer lgroupLtypeId;
	/**
	 * Both codes are free Strings, so a null or empty value is stored as given without any check
	 * here.
	 */
	private String lgroupCode;
	private String ltypeRuleCode;
	private String tenantCode;
	private String userCode;
	private String userName;
	private String userMcode;
	private String userMname;
	/**
	 * Separate from lgroupLtypeId and from the two referenced codes. It is not built from
	 * lgroupCode and ltypeRuleCode, so the caller supplies it.
	 */
	private String lgroupLtypeCode;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	private Integer dataState;

	public Integer getLgroupLtypeId() {
		return lgroupLtypeId;
	}

	public void setLgroupLtypeId(Integer lgroupLtypeId) {
		this.lgroupLtypeId = lgroupLtypeId;
	}

	public String getLgroupCode() {
		return lgroupCode;
	}

	public void setLgroupCode(String lgroupCode) {
		this.lgroupCode = lgroupCode;
	}

	public String getLtypeRuleCode() {
		return ltypeRuleCode;
	}

	public void setLtypeRuleCode(String ltypeRuleCode) {
		this.ltypeRuleCode = ltypeRuleCode;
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

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserMcode() {
		return userMcode;
	}

	public void setUserMcode(String userMcode) {
		this.userMcode = userMcode;
	}

	public String getUserMname() {
		return userMname;
	}

	public void setUserMname(String userMname) {
		this.userMname = userMname;
	}

	public String getLgroupLtypeCode() {
		return lgroupLtypeCode;
	}

	public void setLgroupLtypeCode(String lgroupLtypeCode) {
		this.lgroupLtypeCode = lgroupLtypeCode;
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
}
