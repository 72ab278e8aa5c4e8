/*
 * Holds one row of wl_freight_expgoods as a plain bean with no behavior beyond get and set. Every
 * String setter trims its argument and keeps null as null, while the Integer and Date setters
 * store the value as given. It carries freightExpCode, freightTemCode and freightExptagName, names
 * that WlFreightExptag also declares, and freightTemCode is also a field of WlFreightTem. Nothing
 * here links rows or checks codes, ranges or consistency between fields.
 */
package com.talvibex.laser.service.logistics.model;

import java.util.Date;

/** A row of table wl_freight_expgoods. */
public class WlFreightExpgoods {

	/**
	 * Boxed Integer, so a row that has not been saved can carry null here; no default is set.
	 */
	private Integer freightExpgoodsId;
	private String freightExpgoodsCode;
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExpgoodsPro;
	private String freightExptagName;
	/**
	 * The op field and the three value fields are stored as trimmed text; no numeric or operator
	 * form is enforced here.
	 */
	private String freightExpgoodsOp;
	private String freightExpgoodsValue;
	private String freightExpgoodsValue1;
	private String freightExpgoodsValue2;
	private String appmanageIcode;
	private String tenantCode;
	/**
	 * dataState is a boxed Integer and may stay null; no allowed values are enforced.
	 */
	private Integer dataState;
	/**
	 * gmtCreate and gmtModified are not filled in automatically; the setters keep the caller's
	 * Date object, so changing that Date later also changes this row.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;

	public Integer getFreightExpgoodsId() {
		return freightExpgoodsId;
	}

	public void setFreightExpgoodsId(Integer freightExpgoodsId) {
		this.freightExpgoodsId = freightExpgoodsId;
	}

	public String getFreightExpgoodsCode() {
		return freightExpgoodsCode;
	}

	public void setFreightExpgoodsCode(String freightExpgoodsCode) {
		// Trimming turns "  A1 " into "A1" and a blank "   " into the empty string, not null; only
		// a null argument stores null.
		this.freightExpgoodsCode = freightExpgoodsCode == null ? null : freightExpgoodsCode.trim();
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

	public String getFreightExpgoodsPro() {
		return freightExpgoodsPro;
	}

	public void setFreightExpgoodsPro(String freightExpgoodsPro) {
		this.freightExpgoodsPro = freightExpgoodsPro == null ? null : freightExpgoodsPro.trim();
	}

	public String getFreightExptagName() {
		return freightExptagName;
	}

	public void setFreightExptagName(String freightExptagName) {
		this.freightExptagName = freightExptagName == null ? null : freightExptagName.trim();
	}

	public String getFreightExpgoodsOp() {
		return freightExpgoodsOp;
	}

	public void setFreightExpgoodsOp(String freightExpgoodsOp) {
		this.freightExpgoodsOp = freightExpgoodsOp == null ? null : freightExpgoodsOp.trim();
	}

	public String getFreightExpgoodsValue() {
		return freightExpgoodsValue;
	}

	public void setFreightExpgoodsValue(String freightExpgoodsValue) {
		this.freightExpgoodsValue = freightExpgoodsValue == null ? null : freightExpgoodsValue.trim();
	}

	public String getFreightExpgoodsValue1() {
		return freightExpgoodsValue1;
	}

	public void setFreightExpgoodsValue1(String freightExpgoodsValue1) {
		this.freightExpgoodsValue1 = freightExpgoodsValue1 == null ? null : freightExpgoodsValue1.trim();
	}

	public String getFreightExpgoodsValue2() {
		return freightExpgoodsValue2;
	}

	public void setFreightExpgoodsValue2(String freightExpgoodsValue2) {
		this.freightExpgoodsValue2 = freightExpgoodsValue2 == null ? null : freightExpgoodsValue2.trim();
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
		// memo is trimmed like the codes, so leading and trailing whitespace in free text is lost.
		this.memo = memo == null ? null : memo.trim();
	}
}
