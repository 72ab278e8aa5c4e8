/*
 * Carries one result row that pairs a user and a condition code with a count, in six private
 * fields that each have a plain getter and setter. Unlike the other records in this package, it
 * has no id, memo, modified time or data state field.
 */
package com.talvibex.laser.service.pg.model;

import java.util.Date;

/**
 * One condition of a user with the number of groups confirmed under it (the pick history list).
 */
public class PgGConfirmByCondtion {

	private String conditionCode;
	private String userCode;
	private String userName;
	/**
	 * gconfirmNum is a boxed Integer that stays null until set. Code that adds these counts
	 * together must handle null before unboxing, or it throws NullPointerException.
	 */
	private Integer gconfirmNum;
	private String tenantCode;
	private Date gmtCreate;

	public String getConditionCode() {
		return conditionCode;
	}

	public void setConditionCode(String conditionCode) {
		this.conditionCode = conditionCode;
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

	public Integer getGconfirmNum() {
		return gconfirmNum;
	}

	public void setGconfirmNum(Integer gconfirmNum) {
		this.gconfirmNum = gconfirmNum;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}
}
