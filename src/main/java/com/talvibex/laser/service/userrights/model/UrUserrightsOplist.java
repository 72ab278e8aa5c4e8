/*
 * Holds one user-rights oplist record as a mutable bean with nineteen private fields, each read
 * and written only through its own getter and setter. Apart from normalising input, the class has
 * no logic. Every String setter trims its argument and passes null through unchanged. The Integer,
 * BigDecimal and Date setters store the value exactly as given. So a String read back is either
 * null or has no leading or trailing characters at or below U+0020.
 */
package com.talvibex.laser.service.userrights.model;

import java.math.BigDecimal;
import java.util.Date;

public class UrUserrightsOplist {
	/**
	 * Declared as Integer rather than int, so an id that was never set reads back as null instead
	 * of 0.
	 */
	private Integer userrightsOplistId;

	private String userrightsOplistCode;

	private String userrightsCode;

	private String userrightsName;

	private String memberCcode;

	private String memberCname;

	private String memberBcode;

	private String memberBname;

	private String userrightsOplistOp;

	/**
	 * Kept as BigDecimal, so the amount keeps its exact decimal digits and scale; nothing here
	 * rounds or rescales it.
	 */
	private BigDecimal userrightsOplistAmt;

	private String userrightsOplistValue;

	private Integer userrightsOplistState;

	private String userrightsOplistRemark;

	/**
	 * The setter stores, and the getter returns, the same Date object rather than a copy. Changing
	 * that Date afterwards therefore also changes this field, and the same holds for gmtModified.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	private String memo;

	private Integer dataState;

	private String appmanageIcode;

	private String tenantCode;

	public Integer getUserrightsOplistId() {
		return userrightsOplistId;
	}

	public void setUserrightsOplistId(Integer userrightsOplistId) {
		this.userrightsOplistId = userrightsOplistId;
	}

	public String getUserrightsOplistCode() {
		return userrightsOplistCode;
	}

	public void setUserrightsOplistCode(String userrightsOplistCode) {
		// Trimming turns "  X1 " into "X1" and a blank "   " into the empty string, not null.
		// Every other String setter in this class follows the same rule.
		this.userrightsOplistCode = userrightsOplistCode == null ? null : userrightsOplistCode.trim();
	}

	public String getUserrightsCode() {
		return userrightsCode;
	}

	public void setUserrightsCode(String userrightsCode) {
		this.userrightsCode = userrightsCode == null ? null : userrightsCode.trim();
	}

	public String getUserrightsName() {
		return userrightsName;
	}

	public void setUserrightsName(String userrightsName) {
		this.userrightsName = userrightsName == null ? null : userrightsName.trim();
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode == null ? null : memberCcode.trim();
	}

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname == null ? null : memberCname.trim();
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode == null ? null : memberBcode.trim();
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname == null ? null : memberBname.trim();
	}

	public String getUserrightsOplistOp() {
		return userrightsOplistOp;
	}

	public void setUserrightsOplistOp(String userrightsOplistOp) {
		this.userrightsOplistOp = userrightsOplistOp == null ? null : userrightsOplistOp.trim();
	}

	public BigDecimal getUserrightsOplistAmt() {
		return userrightsOplistAmt;
	}

	public void setUserrightsOplistAmt(BigDecimal userrightsOplistAmt) {
		// Stored as passed, including null. BigDecimal is immutable, so sharing the reference
		// cannot change the stored amount later.
		this.userrightsOplistAmt = userrightsOplistAmt;
	}

	public String getUserrightsOplistValue() {
		return userrightsOplistValue;
	}

	public void setUserrightsOplistValue(String userrightsOplistValue) {
		this.userrightsOplistValue = userrightsOplistValue == null ? null : userrightsOplistValue.trim();
	}

	public Integer getUserrightsOplistState() {
		return userrightsOplistState;
	}

	public void setUserrightsOplistState(Integer userrightsOplistState) {
		// No range or null check is made, so any Integer, including a negative value, is accepted.
		// setDataState behaves the same way.
		this.userrightsOplistState = userrightsOplistState;
	}

	public String getUserrightsOplistRemark() {
		return userrightsOplistRemark;
	}

	public void setUserrightsOplistRemark(String userrightsOplistRemark) {
		this.userrightsOplistRemark = userrightsOplistRemark == null ? null : userrightsOplistRemark.trim();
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
		this.memo = memo == null ? null : memo.trim();
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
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
		this.tenantCode = tenantCode == null ? null : tenantCode.trim();
	}
}
