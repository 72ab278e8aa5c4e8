/*
 * Holds one row of wl_freight_exptag as a plain bean whose layout mirrors WlFreightExpgoods, with
 * Exptag in place of Expgoods in the field names. String setters trim their argument and pass null
 * through untouched; Integer and Date setters store what they get. freightExpCode, freightTemCode
 * and freightExptagName carry the same names as in WlFreightExpgoods, but this class holds no
 * reference to that class and checks nothing.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_freight_exptag. */
public class WlFreightExptag {

	/**
	 * freightExptagId is a boxed Integer and stays null until set.
	 */
	private Integer freightExptagId;
	private String freightExptagCode;
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExptagPro;
	private String freightExptagName;
	/**
	 * The op field and the three value fields are free text after trimming; this class neither
	 * parses nor compares them.
	 */
	private String freightExptagOp;
	private String freightExptagValue;
	private String freightExptagValue1;
	private String freightExptagValue2;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * dataState may be null; the class accepts any Integer.
	 */
	private Integer dataState;
	/**
	 * The setters keep the Date passed in rather than a copy of it, so later changes by the caller
	 * show through the getters.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightExptagId() {
		return freightExptagId;
	}

	public void setFreightExptagId(Integer freightExptagId) {
		this.freightExptagId = freightExptagId;
	}

	public String getFreightExptagCode() {
		return freightExptagCode;
	}

	public void setFreightExptagCode(String freightExptagCode) {
		// A code of " E01" is stored as "E01"; a blank string becomes "" and only null stays null,
		// so a caller testing for missing codes must handle both.
		this.freightExptagCode = freightExptagCode == null ? null : freightExptagCode.trim();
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

	public String getFreightExptagPro() {
		return freightExptagPro;
	}

	public void setFreightExptagPro(String freightExptagPro) {
		this.freightExptagPro = freightExptagPro == null ? null : freightExptagPro.trim();
	}

	public String getFreightExptagName() {
		return freightExptagName;
	}

	public void setFreightExptagName(String freightExptagName) {
		this.freightExptagName = freightExptagName == null ? null : freightExptagName.trim();
	}

	public String getFreightExptagOp() {
		return freightExptagOp;
	}

	public void setFreightExptagOp(String freightExptagOp) {
		this.freightExptagOp = freightExptagOp == null ? null : freightExptagOp.trim();
	}

	public String getFreightExptagValue() {
		return freightExptagValue;
	}

	public void setFreightExptagValue(String freightExptagValue) {
		this.freightExptagValue = freightExptagValue == null ? null : freightExptagValue.trim();
	}

	public String getFreightExptagValue1() {
		return freightExptagValue1;
	}

	public void setFreightExptagValue1(String freightExptagValue1) {
		this.freightExptagValue1 = freightExptagValue1 == null ? null : freightExptagValue1.trim();
	}

	public String getFreightExptagValue2() {
		return freightExptagValue2;
	}

	public void setFreightExptagValue2(String freightExptagValue2) {
		this.freightExptagValue2 = freightExptagValue2 == null ? null : freightExptagValue2.trim();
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
		// memo follows the same trim rule as every other String field.
		this.memo = memo == null ? null : memo.trim();
	}
}
