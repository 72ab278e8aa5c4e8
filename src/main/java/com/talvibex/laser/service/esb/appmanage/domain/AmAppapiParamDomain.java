/*
 * Describes one parameter of an API as a mutable bean keyed by appapiCode and appapiVersion. Its
 * fields cover naming, typing, values, order and length, plus a dataCstate and a tenantCode. Each
 * of the nineteen instance fields is a nullable reference read and written only by its own
 * accessor pair, and the class neither validates nor derives anything. It extends BaseDomain and
 * is Serializable. AmAppapibakParamDomain repeats the same nineteen fields and adds updateType and
 * appupdateCode.
 */
package com.talvibex.laser.service.esb.appmanage.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;

/**
 * API参数（入参）
 */
public class AmAppapiParamDomain extends BaseDomain implements Serializable {

	/**
	 * Stream id for Java serialization. Leave it as is unless the field set changes incompatibly,
	 * because a mismatch makes previously serialized data unreadable.
	 */
	private static final long serialVersionUID = 1465666903070000439L;

	private Integer appapiParamId;
	private String appapiCode;
	private String appapiVersion;
	private String paramName;
	private String paramRelname;
	/**
	 * paramPtype and paramType are distinct fields: the first is an Integer, the second a String,
	 * and setting one never touches the other.
	 */
	private Integer paramPtype;
	private String paramType;
	private Integer paramDire;
	private String paramListtype;
	private String paramClassname;
	private String paramEserviceid;
	private Integer paramInput;
	private String paramValue;
	/**
	 * paramValue and paramDvalue are independent. Nothing here falls back from one to the other
	 * when one is null.
	 */
	private String paramDvalue;
	private String paramRemark;
	/**
	 * paramOrder and paramLength are Integers, so null means not set. No range or sign check is
	 * applied, so zero or negative values are kept as given.
	 */
	private Integer paramOrder;
	private Integer paramLength;
	private Integer dataCstate;
	private String tenantCode;

	public Integer getAppapiParamId() {
		return appapiParamId;
	}

	public void setAppapiParamId(Integer appapiParamId) {
		this.appapiParamId = appapiParamId;
	}

	public String getAppapiCode() {
		return appapiCode;
	}

	public void setAppapiCode(String appapiCode) {
		this.appapiCode = appapiCode;
	}

	public String getAppapiVersion() {
		return appapiVersion;
	}

	public void setAppapiVersion(String appapiVersion) {
		this.appapiVersion = appapiVersion;
	}

	public String getParamName() {
		return paramName;
	}

	public void setParamName(String paramName) {
		this.paramName = paramName;
	}

	public String getParamRelname() {
		return paramRelname;
	}

	public void setParamRelname(String paramRelname) {
		this.paramRelname = paramRelname;
	}

	public Integer getParamPtype() {
		return paramPtype;
	}

	public void setParamPtype(Integer paramPtype) {
		this.paramPtype = paramPtype;
	}

	public String getParamType() {
		return paramType;
	}

	public void setParamType(String paramType) {
		this.paramType = paramType;
	}

	public Integer getParamDire() {
		return paramDire;
	}

	public void setParamDire(Integer paramDire) {
		this.paramDire = paramDire;
	}

	public String getParamListtype() {
		return paramListtype;
	}

	public void setParamListtype(String paramListtype) {
		this.paramListtype = paramListtype;
	}

	public String getParamClassname() {
		return paramClassname;
	}

	public void setParamClassname(String paramClassname) {
		this.paramClassname = paramClassname;
	}

	public String getParamEserviceid() {
		return paramEserviceid;
	}

	public void setParamEserviceid(String paramEserviceid) {
		this.paramEserviceid = paramEserviceid;
	}

	public Integer getParamInput() {
		return paramInput;
	}

	public void setParamInput(Integer paramInput) {
		this.paramInput = paramInput;
	}

	public String getParamValue() {
		return paramValue;
	}

	public void setParamValue(String paramValue) {
		this.paramValue = paramValue;
	}

	public String getParamDvalue() {
		return paramDvalue;
	}

	public void setParamDvalue(String paramDvalue) {
		this.paramDvalue = paramDvalue;
	}

	public String getParamRemark() {
		return paramRemark;
	}

	public void setParamRemark(String paramRemark) {
		this.paramRemark = paramRemark;
	}

	public Integer getParamOrder() {
		return paramOrder;
	}

	public void setParamOrder(Integer paramOrder) {
		this.paramOrder = paramOrder;
	}

	public Integer getParamLength() {
		return paramLength;
	}

	public void setParamLength(Integer paramLength) {
		this.paramLength = paramLength;
	}

	public Integer getDataCstate() {
		return dataCstate;
	}

	public void setDataCstate(Integer dataCstate) {
		this.dataCstate = dataCstate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
