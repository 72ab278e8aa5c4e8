/*
 * Holds one row of the collection/follow table as a plain mutable bean: every field is private and
 * reached only through its getter and setter pair, and no accessor validates, converts or defaults
 * a value. Wrapper types (Integer, Date) are used throughout, so every field is null until set.
 */
package com.talvibex.laser.service.basicsetting.model;

import java.util.Date;

/**
 * 收藏关注（bs_coll）。
 */
public class BsColl {

	/**
	 * Integer rather than int, so null can mean "not set", which an int could not express;
	 * unboxing a null collId throws NullPointerException.
	 */
	private Integer collId;
	private String collCode;
	private String collTitle;
	private String collUrl;
	/**
	 * collDate is a separate Date from gmtCreate and gmtModified, and the bean does not keep them
	 * in step: setting one leaves the others as they were.
	 */
	private Date collDate;
	private String collRemark;
	/**
	 * Five generic string slots, declared from collStr5 down to collStr1; each has its own
	 * accessor pair, and nothing ties their values together.
	 */
	private String collStr5;
	private String collStr4;
	private String collStr3;
	private String collStr2;
	private String collStr1;
	/**
	 * memberName and memberCode are stored independently; nothing here checks that the name
	 * matches the code.
	 */
	private String memberName;
	private String memberCode;
	private String opBillno;
	private String collType;
	private String appmanageIcode;
	private String tenantCode;
	private String collContent;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * dataState is an Integer, so null and 0 are distinct values to any code that reads it.
	 */
	private Integer dataState;

	public Integer getCollId() {
		return collId;
	}

	public void setCollId(Integer collId) {
		this.collId = collId;
	}

	public String getCollCode() {
		return collCode;
	}

	public void setCollCode(String collCode) {
		this.collCode = collCode;
	}

	public String getCollTitle() {
		return collTitle;
	}

	public void setCollTitle(String collTitle) {
		this.collTitle = collTitle;
	}

	public String getCollUrl() {
		return collUrl;
	}

	public void setCollUrl(String collUrl) {
		this.collUrl = collUrl;
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it through the returned
	 * reference changes this bean too.
	 */
	public Date getCollDate() {
		return collDate;
	}

	public void setCollDate(Date collDate) {
		this.collDate = collDate;
	}

	public String getCollRemark() {
		return collRemark;
	}

	public void setCollRemark(String collRemark) {
		this.collRemark = collRemark;
	}

	public String getCollStr5() {
		return collStr5;
	}

	public void setCollStr5(String collStr5) {
		this.collStr5 = collStr5;
	}

	public String getCollStr4() {
		return collStr4;
	}

	public void setCollStr4(String collStr4) {
		this.collStr4 = collStr4;
	}

	public String getCollStr3() {
		return collStr3;
	}

	public void setCollStr3(String collStr3) {
		this.collStr3 = collStr3;
	}

	public String getCollStr2() {
		return collStr2;
	}

	public void setCollStr2(String collStr2) {
		this.collStr2 = collStr2;
	}

	public String getCollStr1() {
		return collStr1;
	}

	public void setCollStr1(String collStr1) {
		this.collStr1 = collStr1;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getOpBillno() {
		return opBillno;
	}

	public void setOpBillno(String opBillno) {
		this.opBillno = opBillno;
	}

	public String getCollType() {
		return collType;
	}

	public void setCollType(String collType) {
		this.collType = collType;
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

	public String getCollContent() {
		return collContent;
	}

	public void setCollContent(String collContent) {
		this.collContent = collContent;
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
