/*
 * Carries seventeen values as a mutable bean. Each private field has a getter that returns it and
 * a setter that replaces it, with no validation, defaulting or cross-field logic, so all fields
 * are null until set. Apart from the Integer fields dataState and uconfigId and the two Date
 * fields, every value is a String.
 */
package com.talvibex.laser.service.user.model;

import java.util.Date;

public class UmUconfig {
	private String appmanageIcode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String goodsClass;
	private String memo;
	private String tenantCode;
	private String uconfigCode;
	private Integer uconfigId;
	/**
	 * uconfigLvalue, uconfigValue, uconfigValue1 and uconfigValue2 are four separate strings; no
	 * setter copies or derives one from another, so a caller reading one sees only what was stored
	 * into that one.
	 */
	private String uconfigLvalue;
	/**
	 * uconfigSort is text, so sorting by it with String.compareTo is lexical: "10" sorts before
	 * "9" because '1' is less than '9'. Parse it first if numeric order is wanted.
	 */
	private String uconfigSort;
	/**
	 * uconfigType is likewise free text; no set of allowed values is defined or checked here.
	 */
	private String uconfigType;
	private String uconfigValue;
	private String uconfigValue1;
	private String uconfigValue2;
	private String userinfoCode;
	/**
	 * userinfoCode and userinfoQuality are plain strings with no link to any other field in this
	 * class.
	 */
	private String userinfoQuality;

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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getUconfigCode() {
		return uconfigCode;
	}

	public void setUconfigCode(String uconfigCode) {
		this.uconfigCode = uconfigCode;
	}

	public Integer getUconfigId() {
		return uconfigId;
	}

	public void setUconfigId(Integer uconfigId) {
		this.uconfigId = uconfigId;
	}

	public String getUconfigLvalue() {
		return uconfigLvalue;
	}

	public void setUconfigLvalue(String uconfigLvalue) {
		this.uconfigLvalue = uconfigLvalue;
	}

	public String getUconfigSort() {
		return uconfigSort;
	}

	public void setUconfigSort(String uconfigSort) {
		this.uconfigSort = uconfigSort;
	}

	public String getUconfigType() {
		return uconfigType;
	}

	public void setUconfigType(String uconfigType) {
		this.uconfigType = uconfigType;
	}

	public String getUconfigValue() {
		return uconfigValue;
	}

	public void setUconfigValue(String uconfigValue) {
		this.uconfigValue = uconfigValue;
	}

	public String getUconfigValue1() {
		return uconfigValue1;
	}

	public void setUconfigValue1(String uconfigValue1) {
		this.uconfigValue1 = uconfigValue1;
	}

	public String getUconfigValue2() {
		return uconfigValue2;
	}

	public void setUconfigValue2(String uconfigValue2) {
		this.uconfigValue2 = uconfigValue2;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}
}
