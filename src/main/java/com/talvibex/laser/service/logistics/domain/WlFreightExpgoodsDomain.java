/*
 * Holds one WlFreightExpgoods record as fifteen fields on BaseDomain with plain getters and
 * setters that neither validate nor copy. Every field is nullable, and all but the Integer id and
 * dataState are Strings, so values meant as numbers arrive here as text.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlFreightExpgoods. */
public class WlFreightExpgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Stays 1, so serialized copies from before a field change still read back, with missing
	 * fields left null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer freightExpgoodsId;
	private String freightExpgoodsCode;
	/**
	 * Same name and type as freightExpCode in the other freight domains, so values move between
	 * them unchanged.
	 */
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExpgoodsPro;
	/**
	 * Named freightExptagName, so its accessors are getFreightExptagName and setFreightExptagName
	 * and any mapping by property name must use that spelling; it matches the property of the same
	 * name in WlFreightExptagDomain.
	 */
	private String freightExptagName;
	private String freightExpgoodsOp;
	/**
	 * Three value slots, all optional Strings; the class does not relate them to freightExpgoodsOp
	 * or to each other.
	 */
	private String freightExpgoodsValue;
	private String freightExpgoodsValue1;
	private String freightExpgoodsValue2;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * A boxed Integer, so it reads back as null until set.
	 */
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
		this.freightExpgoodsCode = freightExpgoodsCode;
	}

	public String getFreightExpCode() {
		return freightExpCode;
	}

	public void setFreightExpCode(String freightExpCode) {
		this.freightExpCode = freightExpCode;
	}

	public String getFreightTemCode() {
		return freightTemCode;
	}

	public void setFreightTemCode(String freightTemCode) {
		this.freightTemCode = freightTemCode;
	}

	public String getFreightExpRemark() {
		return freightExpRemark;
	}

	public void setFreightExpRemark(String freightExpRemark) {
		this.freightExpRemark = freightExpRemark;
	}

	public String getFreightExpgoodsPro() {
		return freightExpgoodsPro;
	}

	public void setFreightExpgoodsPro(String freightExpgoodsPro) {
		this.freightExpgoodsPro = freightExpgoodsPro;
	}

	public String getFreightExptagName() {
		return freightExptagName;
	}

	public void setFreightExptagName(String freightExptagName) {
		this.freightExptagName = freightExptagName;
	}

	public String getFreightExpgoodsOp() {
		return freightExpgoodsOp;
	}

	public void setFreightExpgoodsOp(String freightExpgoodsOp) {
		this.freightExpgoodsOp = freightExpgoodsOp;
	}

	public String getFreightExpgoodsValue() {
		return freightExpgoodsValue;
	}

	public void setFreightExpgoodsValue(String freightExpgoodsValue) {
		this.freightExpgoodsValue = freightExpgoodsValue;
	}

	public String getFreightExpgoodsValue1() {
		return freightExpgoodsValue1;
	}

	public void setFreightExpgoodsValue1(String freightExpgoodsValue1) {
		this.freightExpgoodsValue1 = freightExpgoodsValue1;
	}

	public String getFreightExpgoodsValue2() {
		return freightExpgoodsValue2;
	}

	public void setFreightExpgoodsValue2(String freightExpgoodsValue2) {
		this.freightExpgoodsValue2 = freightExpgoodsValue2;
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

	/**
	 * May return null; unboxing to int without a check throws NullPointerException.
	 */
	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}
}
