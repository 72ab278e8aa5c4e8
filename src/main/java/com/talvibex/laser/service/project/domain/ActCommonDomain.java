/*
 * Holds the values that callers of the project service pass along as one serializable object. It
 * groups three sets of fields: record-keeping fields, call details with a free-form parameter map,
 * and the identities of the tenant, user, employee and department involved.
 */
package com.talvibex.laser.service.project.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * ActCommonDomain: as the project service's callers pass it.
 */
public class ActCommonDomain extends BaseDomain implements Serializable {

	/**
	 * A fixed serialization id keeps streams written by one build readable by another, as long as
	 * the fields still agree.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The record-keeping group: creation time, modification time, memo and data state, each held
	 * only as set, with no defaults.
	 */
	private Date gmtCreate;
	private Date gmtModified;
	private String memo;
	/**
	 * An Integer rather than an int, so an unset state stays null instead of reading as zero.
	 */
	private Integer dataState;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	/**
	 * Keeps the caller's Date object itself, so the caller and this holder share one instance.
	 */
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
		this.memo = memo;
	}

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}
	/**
	 * The call group: interface type, call URL, a free-form parameter map and the starter's user
	 * type.
	 */
	private String interfaceType;
	private String callUrl;
	/**
	 * Holds whatever map is set, with no fixed keys, so readers and writers must agree on the key
	 * names.
	 */
	private Map<String,Object> paramMap;
	private String startUserType;

	public String getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType) {
		this.interfaceType = interfaceType;
	}

	public String getCallUrl() {
		return callUrl;
	}

	public void setCallUrl(String callUrl) {
		this.callUrl = callUrl;
	}

	public Map<String,Object> getParamMap() {
		return paramMap;
	}

	/**
	 * Stores the given map reference directly, so later changes to that map are visible through
	 * getParamMap.
	 */
	public void setParamMap(Map<String,Object> paramMap) {
		this.paramMap = paramMap;
	}

	public String getStartUserType() {
		return startUserType;
	}

	public void setStartUserType(String startUserType) {
		this.startUserType = startUserType;
	}
	/**
	 * The identity group: tenant, business key, starter, employee, starter's name, user and
	 * department codes, all kept as plain strings.
	 */
	private String tenantCode;
	private String businessKey;
	private String startUser;
	private String employeeCode;
	private String startName;
	private String userCode;
	private String departCode;

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	/**
	 * Stored as given; this holder does not check the key for format or uniqueness.
	 */
	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getStartUser() {
		return startUser;
	}

	public void setStartUser(String startUser) {
		this.startUser = startUser;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getStartName() {
		return startName;
	}

	public void setStartName(String startName) {
		this.startName = startName;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	/**
	 * Like the other setters, this assigns the value directly, so a null clears the field.
	 */
	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}
}
