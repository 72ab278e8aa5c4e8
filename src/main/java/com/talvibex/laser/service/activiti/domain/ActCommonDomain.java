/*
 * Gathers what a process start needs into one serializable bean: who starts it, for which tenant
 * and business key, where to call back, and a free map of extra values. Every accessor stores or
 * returns the field as it is, so nothing is checked or defaulted here.
 */
package com.talvibex.laser.service.activiti.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Map;

/**
 * 流程激活的请求 bean：流程键（interfaceType）、租户、业务键、发起人及其类型（1 用户 2 员工 3 无 4 部门）、回调 api、流程变量；
 * 激活时作为流程变量 actCommonDomain 存入流程。
 */
public class ActCommonDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	private String interfaceType;
	private String tenantCode;
	private String businessKey;
	private String startUser;
	/**
	 * Held as a String, so the type codes are text such as "2", not numbers.
	 */
	private String startUserType;
	private String startName;
	/**
	 * userCode, employeeCode and departCode are separate fields, so one bean can hold all three at
	 * once, whatever startUserType says.
	 */
	private String userCode;
	private String employeeCode;
	private String departCode;
	private String callUrl;
	/**
	 * The getter returns this same map and the setter keeps the caller's map, so a change made on
	 * either side shows up in the bean. The field stays null until set.
	 */
	private Map<String, Object> paramMap;

	public String getInterfaceType() {
		return interfaceType;
	}

	public void setInterfaceType(String interfaceType) {
		this.interfaceType = interfaceType;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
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

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getCallUrl() {
		return callUrl;
	}

	public void setCallUrl(String callUrl) {
		this.callUrl = callUrl;
	}

	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}
}
