/*
 * Holds string values for a business key and remark, a call URL, company, department, employee and
 * tenant codes, an interface type, and a start name, user and user type, plus a free-form
 * parameter map; it extends BaseDomain and is serializable. Each field starts null and is read and
 * written only through its plain getter and setter, with no validation.
 */
package com.talvibex.laser.service.user.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Map;

public class ActCommonDomain extends BaseDomain implements Serializable {

	/**
	 * Java serialization checks this value on reading, so changing it makes instances serialized
	 * before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private String businessKey;
	private String businessRemark;
	private String callUrl;
	private String companyCode;
	private String departCode;
	private String employeeCode;
	private String interfaceType;
	/**
	 * The whole bean serializes only if this map's implementation, keys and values are all
	 * serializable; otherwise Java serialization throws NotSerializableException.
	 */
	private Map<String, Object> paramMap;
	private String startName;
	private String startUser;
	private String startUserType;
	private String tenantCode;

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public String getBusinessRemark() {
		return businessRemark;
	}

	public void setBusinessRemark(String businessRemark) {
		this.businessRemark = businessRemark;
	}

	public String getCallUrl() {
		return callUrl;
	}

	public void setCallUrl(String callUrl) {
		this.callUrl = callUrl;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType) {
		this.interfaceType = interfaceType;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	/**
	 * Stores the caller's map reference as is, so later changes by the caller show through
	 * getParamMap.
	 */
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	public String getStartName() {
		return startName;
	}

	public void setStartName(String startName) {
		this.startName = startName;
	}

	public String getStartUser() {
		return startUser;
	}

	public void setStartUser(String startUser) {
		this.startUser = startUser;
	}

	public String getStartUserType() {
		return startUserType;
	}

	public void setStartUserType(String startUserType) {
		this.startUserType = startUserType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
