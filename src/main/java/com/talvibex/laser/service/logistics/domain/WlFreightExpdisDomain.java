/*
 * Holds one WlFreightExpdis record as seventeen fields on BaseDomain, each read and written
 * through a getter and setter with no checks or conversion. Apart from the Integer id and
 * dataState, every field is a String, so numbers or flags kept in them are only text here and any
 * reader must parse them.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlFreightExpdis. */
public class WlFreightExpdisDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed at 1, so fields added or removed later do not break reading of older serialized
	 * copies; absent fields come back null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer freightExpdisId;
	private String freightExpdisCode;
	/**
	 * freightExpCode and freightTemCode share their names and String type with the same fields in
	 * the Expgoods and Exptag domains, so values copy across without conversion.
	 */
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExpdisPro;
	private String freightExpdisName;
	/**
	 * Stored as free text; this class does not limit it to any set of values.
	 */
	private String freightExpdisOp;
	/**
	 * Five parallel value slots, all Strings and all optional; nothing here ties how many are
	 * filled to freightExpdisOp.
	 */
	private String freightExpdisValue;
	private String freightExpdisValue1;
	private String freightExpdisValue2;
	private String freightExpdisValue3;
	private String freightExpdisValue4;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * Returns null until setFreightExpdisId is called, since the field is a boxed Integer with no
	 * default.
	 */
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
		this.freightExpdisCode = freightExpdisCode;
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

	public String getFreightExpdisPro() {
		return freightExpdisPro;
	}

	public void setFreightExpdisPro(String freightExpdisPro) {
		this.freightExpdisPro = freightExpdisPro;
	}

	public String getFreightExpdisName() {
		return freightExpdisName;
	}

	public void setFreightExpdisName(String freightExpdisName) {
		this.freightExpdisName = freightExpdisName;
	}

	public String getFreightExpdisOp() {
		return freightExpdisOp;
	}

	public void setFreightExpdisOp(String freightExpdisOp) {
		this.freightExpdisOp = freightExpdisOp;
	}

	public String getFreightExpdisValue() {
		return freightExpdisValue;
	}

	public void setFreightExpdisValue(String freightExpdisValue) {
		this.freightExpdisValue = freightExpdisValue;
	}

	public String getFreightExpdisValue1() {
		return freightExpdisValue1;
	}

	public void setFreightExpdisValue1(String freightExpdisValue1) {
		this.freightExpdisValue1 = freightExpdisValue1;
	}

	public String getFreightExpdisValue2() {
		return freightExpdisValue2;
	}

	public void setFreightExpdisValue2(String freightExpdisValue2) {
		this.freightExpdisValue2 = freightExpdisValue2;
	}

	public String getFreightExpdisValue3() {
		return freightExpdisValue3;
	}

	public void setFreightExpdisValue3(String freightExpdisValue3) {
		this.freightExpdisValue3 = freightExpdisValue3;
	}

	public String getFreightExpdisValue4() {
		return freightExpdisValue4;
	}

	public void setFreightExpdisValue4(String freightExpdisValue4) {
		this.freightExpdisValue4 = freightExpdisValue4;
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

	/**
	 * Accepts null; a caller that unboxes getDataState() into an int must check for it first.
	 */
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
