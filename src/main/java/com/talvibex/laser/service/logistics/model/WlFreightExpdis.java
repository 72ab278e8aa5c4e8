/*
 * Holds one row's column values, each behind a getter and a setter. Most fields are text: an
 * operator field, five value fields and several codes. Every String setter trims both ends of a
 * non-null value and keeps null. The Integer and Date setters store their arguments unchanged.
 * Fields start null, and instances compare by identity, with no equals or hashCode declared.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_freight_expdis. */
public class WlFreightExpdis {

	/**
	 * Boxed Integer, null until set; unboxing it while null throws NullPointerException.
	 */
	private Integer freightExpdisId;
	private String freightExpdisCode;
	/**
	 * Matches by name the freightExpCode field of WlFreightExp and WlFreightExpall; all trim on
	 * set, so " F1 " and "F1" end up equal.
	 */
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExpdisPro;
	private String freightExpdisName;
	/**
	 * Stored as plain trimmed text; nothing here checks it against a fixed set of values.
	 */
	private String freightExpdisOp;
	/**
	 * The five value fields are separate Strings with no link among them. Setting value2 leaves
	 * value1 as it was, and any slot never set stays null.
	 */
	private String freightExpdisValue;
	private String freightExpdisValue1;
	private String freightExpdisValue2;
	private String freightExpdisValue3;
	private String freightExpdisValue4;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightExpdisId() {
		return freightExpdisId;
	}

	public void setFreightExpdisId(Integer freightExpdisId) {
		this.freightExpdisId = freightExpdisId;
	}

	public String getFreightExpdisCode() {
		return freightExpdisCode;
	}

	public void setFreightExpdisCode(String freightExpdisCode) {
		// trim turns " D01 " into "D01"; a blank value becomes "" rather than null.
		this.freightExpdisCode = freightExpdisCode == null ? null : freightExpdisCode.trim();
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode == null ? null : freightExpCode.trim();
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode == null ? null : freightTemCode.trim();
	}

	public String getFreightExpRemark() {
		return freightExpRemark;
	}

	public void setFreightExpRemark(String freightExpRemark) {
		this.freightExpRemark = freightExpRemark == null ? null : freightExpRemark.trim();
	}

	public String getFreightExpdisPro() {
		return freightExpdisPro;
	}

	public void setFreightExpdisPro(String freightExpdisPro) {
		this.freightExpdisPro = freightExpdisPro == null ? null : freightExpdisPro.trim();
	}

	public String getFreightExpdisName() {
		return freightExpdisName;
	}

	public void setFreightExpdisName(String freightExpdisName) {
		this.freightExpdisName = freightExpdisName == null ? null : freightExpdisName.trim();
	}

	public String getFreightExpdisOp() {
		return freightExpdisOp;
	}

	public void setFreightExpdisOp(String freightExpdisOp) {
		this.freightExpdisOp = freightExpdisOp == null ? null : freightExpdisOp.trim();
	}

	public String getFreightExpdisValue() {
		return freightExpdisValue;
	}

	public void setFreightExpdisValue(String freightExpdisValue) {
		// Only outer whitespace is removed and the value is not parsed, so " 3.5 " becomes the
		// text "3.5".
		this.freightExpdisValue = freightExpdisValue == null ? null : freightExpdisValue.trim();
	}

	public String getFreightExpdisValue1() {
		return freightExpdisValue1;
	}

	public void setFreightExpdisValue1(String freightExpdisValue1) {
		this.freightExpdisValue1 = freightExpdisValue1 == null ? null : freightExpdisValue1.trim();
	}

	public String getFreightExpdisValue2() {
		return freightExpdisValue2;
	}

	public void setFreightExpdisValue2(String freightExpdisValue2) {
		this.freightExpdisValue2 = freightExpdisValue2 == null ? null : freightExpdisValue2.trim();
	}

	public String getFreightExpdisValue3() {
		return freightExpdisValue3;
	}

	public void setFreightExpdisValue3(String freightExpdisValue3) {
		this.freightExpdisValue3 = freightExpdisValue3 == null ? null : freightExpdisValue3.trim();
	}

	public String getFreightExpdisValue4() {
		return freightExpdisValue4;
	}

	public void setFreightExpdisValue4(String freightExpdisValue4) {
		this.freightExpdisValue4 = freightExpdisValue4 == null ? null : freightExpdisValue4.trim();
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

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		// Stored as given, null included, with no range check.
		this.dataState = dataState;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		// Keeps the caller's Date reference rather than a copy, so changes made through it show up
		// here.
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
		// Line breaks and spaces at either end are stripped: "\n memo " becomes "memo".
		this.memo = memo == null ? null : memo.trim();
	}
}
