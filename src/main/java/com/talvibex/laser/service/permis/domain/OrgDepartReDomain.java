/*
 * Plain bean holding four String department properties on top of BaseDomain; each getter returns
 * null until its setter has run, and nothing here checks how the codes relate to each other.
 */
package com.talvibex.laser.service.permis.domain;

import com.talvibex.laser.service.esb.core.transformer.BaseDomain;
import java.io.Serializable;

/**
 * 部门：the rows org.depart.queryDepartPage / queryDepartByPcode answer (UpOpdataServiceImpl).
 */
public class OrgDepartReDomain extends BaseDomain implements Serializable {

	/**
	 * Changing this value makes instances serialized earlier fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 77610421407088269L;

	private String departCode;
	private String departName;
	private String departPcode;
	private String tenantCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getDepartPcode() {
		return departPcode;
	}

	public void setDepartPcode(String departPcode) {
		this.departPcode = departPcode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
