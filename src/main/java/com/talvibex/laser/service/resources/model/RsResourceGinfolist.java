/*
 * Holds one record's values in private fields read and written through getter and setter pairs,
 * with no checks and no derived values. Its ginfoCode field has the same name as a field of
 * RsResourceGinfo, yet no object reference joins the two classes.
 */
package com.talvibex.laser.service.resources.model;

import java.util.Date;

/**
 * One row of the table rs_resource_ginfolist; properties are its columns.
 */
public class RsResourceGinfolist {

	private Integer ginfolistId;

	private String ginfolistCode;

	private String ginfoCode;

	/**
	 * ginfolistState is a String while dataState is an Integer, so the two need different
	 * comparisons, and neither is checked against a fixed set of values.
	 */
	private String ginfolistState;

	private String memberCode;

	/**
	 * goodsNum is a boxed Integer, so unboxing a null goodsNum for arithmetic throws
	 * NullPointerException; no lower bound stops zero or negative numbers.
	 */
	private Integer goodsNum;

	private String appmanageIcode;

	private String tenantCode;

	private Integer dataState;

	/**
	 * The Dates are stored and returned by reference, so changing a returned Date alters this
	 * record.
	 */
	private Date gmtCreate;

	private Date gmtModified;

	public Integer getGinfolistId() {
		return ginfolistId;
	}

	public void setGinfolistId(Integer ginfolistId) {
		this.ginfolistId = ginfolistId;
	}

	public String getGinfolistCode() {
		return ginfolistCode;
	}

	public void setGinfolistCode(String ginfolistCode) {
		this.ginfolistCode = ginfolistCode;
	}

	public String getGinfoCode() {
		return ginfoCode;
	}

	public void setGinfoCode(String ginfoCode) {
		this.ginfoCode = ginfoCode;
	}

	public String getGinfolistState() {
		return ginfolistState;
	}

	public void setGinfolistState(String ginfolistState) {
		this.ginfolistState = ginfolistState;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public Integer getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(Integer goodsNum) {
		this.goodsNum = goodsNum;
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
}
