/*
 * Carries tenant, user, interface-type, call URL, business-key and parameter-map values as a
 * serializable bean. Each private field is reached only through its getter and setter, which do no
 * checks and set no defaults, so any field left unset stays null.
 */
package com.talvibex.laser.service.crms.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;
import java.util.Map;

/**
 * Bean of the CRM service; the properties its callers get and set.
 */
public class ActCommonDomain extends BaseDomain implements Serializable {
	/**
	 * Fixed at 1, so Java serialization uses this value rather than one computed from the class
	 * shape, and adding or removing fields does not change it.
	 */
	private static final long serialVersionUID = 1L;
	private String startUserType;
	private String tenantCode;
	private String interfaceType;
	private String callUrl;
	private String businessKey;
	/**
	 * The setter keeps the caller's map reference and the getter hands back that same object, so a
	 * change made through either side is visible to the other.
	 */
	private Map<String,Object> paramMap;
	private String startUser;
	private String startName;
	private String userCode;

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

	public String getBusinessKey() {
		return businessKey;
	}

	public void setBusinessKey(String businessKey) {
		this.businessKey = businessKey;
	}

	public Map<String,Object> getParamMap() {
		return paramMap;
	}

	public void setParamMap(Map<String,Object> paramMap) {
		this.paramMap = paramMap;
	}

	public String getStartUser() {
		return startUser;
	}

	public void setStartUser(String startUser) {
		this.startUser = startUser;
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

}
