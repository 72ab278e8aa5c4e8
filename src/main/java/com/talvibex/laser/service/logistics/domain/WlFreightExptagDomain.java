/*
 * Holds one WlFreightExptag record as fifteen fields on BaseDomain; each getter returns and each
 * setter stores its value as is, with no validation. Its field layout matches
 * WlFreightExpgoodsDomain one for one, with Exptag in place of Expgoods in the names, and
 * freightExptagName is spelled identically in both, so both expose a getFreightExptagName
 * accessor.
 */
package com.talvibex.laser.service.logistics.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;


/** What a caller sends to save or change a WlFreightExptag. */
public class WlFreightExptagDomain extends BaseDomain implements Serializable {

	/**
	 * Pinned at 1, so older serialized copies still deserialize after fields change, with absent
	 * fields null.
	 */
	private static final long serialVersionUID = 1L;

	private Integer freightExptagId;
	private String freightExptagCode;
	private String freightExpCode;
	private String freightTemCode;
	private String freightExpRemark;
	private String freightExptagPro;
	private String freightExptagName;
	/**
	 * Free text; nothing here restricts its content or checks it against the value fields.
	 */
	private String freightExptagOp;
	/**
	 * freightExptagValue, Value1 and Value2 are separate optional Strings; a reader parsing any of
	 * them as a number must handle null and non-numeric text.
	 */
	private String freightExptagValue;
	private String freightExptagValue1;
	private String freightExptagValue2;
	private String appmanageIcode;
	private String tenantCode;
	private Integer dataState;
	private String memo;

	/**
	 * Null until set, since the field is a boxed Integer.
	 */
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
		this.freightExptagCode = freightExptagCode;
	}

	/**
	 * freightExpCode and freightTemCode are plain Strings named like the fields in the Tem and
	 * Expall domains, so values pass between them as is.
	 */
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

	public String getFreightExptagPro() {
		return freightExptagPro;
	}

	public void setFreightExptagPro(String freightExptagPro) {
		this.freightExptagPro = freightExptagPro;
	}

	public String getFreightExptagName() {
		return freightExptagName;
	}

	public void setFreightExptagName(String freightExptagName) {
		this.freightExptagName = freightExptagName;
	}

	public String getFreightExptagOp() {
		return freightExptagOp;
	}

	public void setFreightExptagOp(String freightExptagOp) {
		this.freightExptagOp = freightExptagOp;
	}

	public String getFreightExptagValue() {
		return freightExptagValue;
	}

	public void setFreightExptagValue(String freightExptagValue) {
		this.freightExptagValue = freightExptagValue;
	}

	public String getFreightExptagValue1() {
		return freightExptagValue1;
	}

	public void setFreightExptagValue1(String freightExptagValue1) {
		this.freightExptagValue1 = freightExptagValue1;
	}

	public String getFreightExptagValue2() {
		return freightExptagValue2;
	}

	public void setFreightExptagValue2(String freightExptagValue2) {
		this.freightExptagValue2 = freightExptagValue2;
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
	 * Takes any Integer, including null; no range is enforced.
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
