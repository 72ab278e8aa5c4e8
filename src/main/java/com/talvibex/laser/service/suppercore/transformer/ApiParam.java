/*
 * A serializable bean describing one parameter of an api: the api code and version it belongs to,
 * its names and types, its direction, whether it is required, a value and a default, its
 * positions, a length, a tenant code and, when it is a data object, that object's fields. Each
 * getter and setter touches only its own field, with no checks, conversion or defaults.
 */
package com.talvibex.laser.service.suppercore.transformer;

import java.io.Serializable;
import java.util.List;

/**
 * One parameter of an api (AmAppapiParam in the cache), with the fields of its data object.
 */
public class ApiParam implements Serializable {

	private static final long serialVersionUID = -1209624127617419417L;

	/**
	 * Boxed, so a parameter without an id reads back null rather than 0.
	 */
	private Integer appapiParamId;
	private String appapiCode;
	private String appapiVersion;
	/** name of the request parameter */
	private String paramName;
	/**
	 * Stored beside paramName; this class keeps no link between the two names.
	 */
	private String paramRelname;
	/** 1: a data object described by dataparamList */
	private Integer paramPtype;
	/**
	 * Free text, held apart from the numeric paramPtype; nothing here keeps the two consistent.
	 */
	private String paramType;
	/** 0: input */
	private Integer paramDire;
	/** element type of a list parameter */
	private String paramListtype;
	/** class of the method parameter */
	private String paramClassname;
	private String paramEserviceid;
	/** 1: required */
	private Integer paramInput;
	/**
	 * Plain text whatever paramType says; this bean does no conversion to the declared type.
	 */
	private String paramValue;
	/** default value */
	private String paramDvalue;
	private String paramRemark;
	/** position of the parameter */
	private Integer paramOrder;
	/** position of the parameter in the method */
	private Integer paramSort;
	/**
	 * Boxed, so an absent length is null; nothing here checks paramValue or paramDvalue against
	 * it.
	 */
	private Integer paramLength;
	/**
	 * An Integer code with no values defined in this class; null when unset.
	 */
	private Integer dataCstate;
	private String tenantCode;
	/** fields of a data object parameter */
	private List<Dataparam> dataparamList;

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

	/**
	 * Boxed: a null result means unset, and unboxing it into an int throws a NullPointerException,
	 * so compare it as an Integer or check for null first.
	 */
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

	public Integer getParamSort() {
		return paramSort;
	}

	public void setParamSort(Integer paramSort) {
		this.paramSort = paramSort;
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

	/**
	 * Returns the held list itself, not a copy, so changes made through it show in this bean; null
	 * until a list is set.
	 */
	public List<Dataparam> getDataparamList() {
		return dataparamList;
	}

	/**
	 * Keeps the caller's list without copying, so both sides then share one list.
	 */
	public void setDataparamList(List<Dataparam> dataparamList) {
		this.dataparamList = dataparamList;
	}
}
