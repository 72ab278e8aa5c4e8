/*
 * Stores one record's values in private fields that are read and written only through getters and
 * setters. It enforces no rule between fields, so a caller may leave any of them null or set them
 * in any order.
 */
package com.talvibex.laser.service.goodsex.model;

import java.util.Date;

/**
 * Row of table ge_gextemp_rule: the properties the goodsex service reads and writes.
 */
public class GeGextempRule {

	/**
	 * Nullable Integer; unboxing it while unset throws NullPointerException.
	 */
	private Integer dataState;
	/**
	 * Dates are shared, not copied: the getter hands back the very object the setter received.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String gextempRuleCode;
	private String tenantCode;
	/**
	 * Null until set; use equals rather than == to compare two ids, since cached Integer objects
	 * only span -128 to 127.
	 */
	private Integer gextempRuleId;
	private String memo;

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

	public String getGextempRuleCode() {
		return gextempRuleCode;
	}

	public void setGextempRuleCode(String gextempRuleCode) {
		this.gextempRuleCode = gextempRuleCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Integer getGextempRuleId() {
		return gextempRuleId;
	}

	public void setGextempRuleId(Integer gextempRuleId) {
		this.gextempRuleId = gextempRuleId;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
